/*
 * Runs the submit as soon as the view is created. It reads the store parcelled under "data", shows
 * the loading dialog and sends the store through the lazily built view model's store API. The
 * answer passes ResponseMapper before the result label switches to the sent text. The subscription
 * is kept in the fragment's disposables, and doFinally hides the loading dialog whether the call
 * succeeds or fails.
 */
package app.store.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseFragment;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;

import rx.mapper.ResponseMapper;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.SaveStore;
import tw.norbelix.ticket.util.RxSchedulers;

/**
 * 送出商家申請：submits the store under "data" (store/save) and shows the result; an error shows
 * through ErrorConsumer. Done goes back past the second page to the store form.
 */
public final class ApplyResultFragment extends BaseFragment {
    /**
     * Built on the first getValue call, which is the save request in onViewCreated; the provider's
     * two null arguments are passed as they stand.
     */
    public final Lazy<StoreInfoViewModel> viewModelLazy = LazyKt.lazy(new StoreInfoViewModelProvider(this, null, null));

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_result;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.but_done).setOnClickListener(new SubmitClickListener(this));
        final TextView result = view.findViewById(R.id.txt_result);
        SaveStore store = requireArguments().getParcelable("data");
        showLoading();
        // The Single is raw, so the mapped answer's type is not carried on; the success handler
        // never reads the answer and only sets fixed text.
        Single sent = viewModelLazy.getValue().storeApi.saveStore(store).map(ResponseMapper.instance);
        getDisposables().add(RxSchedulers.applySchedulers(sent).doFinally(this::dismissLoading)
                .subscribe(answer -> result.setText(R.string.apply_store_sent), new ErrorConsumer<>(this)));
    }
}
