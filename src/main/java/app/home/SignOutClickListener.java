package app.home;

import android.view.View;

import java.util.Collections;
import java.util.Map;

import network.api.StoreApi;
import rx.mapper.ResponseMapper;

/**
 * Confirms sign-out: shows the loading indicator, then revokes the refresh token on the server and
 * clears stored data.
 */
public final class SignOutClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  @Override
  public final void onClick(View view) {
    this.fragment.showLoading();
    HomeViewModel viewModel = HomeFragment.access$getViewModel$p(this.fragment);
    StoreApi storeApi = viewModel.storeApi;
    // The refresh token is read before ClearStoreDataAction runs, as that action wipes the
    // preferences.
    Map map = Collections.singletonMap("token", viewModel.prefs.getRefreshToken());
    io.reactivex.Single signOut = storeApi.signOut(map).doFinally(new ClearStoreDataAction(viewModel));
    io.reactivex.Single response = signOut.map(ResponseMapper.instance);
    io.reactivex.Single scheduled = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(response);
    io.reactivex.Completable completable = scheduled.ignoreElement();
    // Action 0 hides the loading indicator at the end; both success and error end in the activity's
    // back-press handling.
    io.reactivex.disposables.Disposable disposable = completable.doFinally(new SignOutAction(0, this)).subscribe(new SignOutAction(1, this), new SignOutErrorConsumer<>(this));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.signOut()\n    …) }, { onBackPressed() })");
    io.reactivex.disposables.CompositeDisposable compositeDisposable = this.fragment.getDisposables();
    if (compositeDisposable == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "compositeDisposable");
      throw null;
    }
    // Tied to the fragment's disposables, so the request is cancelled if they are disposed.
    compositeDisposable.add(disposable);
  }

  public SignOutClickListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }
}
