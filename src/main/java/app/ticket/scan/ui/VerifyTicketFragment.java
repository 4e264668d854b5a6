/*
 * Shows the outcome of a scanned ticket and lets the user record its use. The ticket arrives as a
 * Parcelable argument named data. onActivityCreated copies its qrcode into the view model and
 * picks one of three layouts: a cross-region alert, a usable ticket with category choices and a
 * guarded back press, or the plain verification result. useTicket turns the checked category into
 * a code and posts a use-ticket request with the stored qrcode. Buttons are wired through
 * ActionClickListener codes, and views come from a per-id cache cleared with the view.
 */
package app.ticket.scan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

import app.ids.ViewIds;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import model.status.TicketCategory;
import model.status.TicketState;
import rx.mapper.ResponseMapper;
import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.VerifyTicket;
import tw.norbelix.ticket.repo.remote.request.UseTicketReq;

public final class VerifyTicketFragment extends BaseFragment {

    /**
     * Maps view ids to views that have been found; created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Resolves the view model through VerifyViewModelProvider on first access and reuses it
     * afterwards.
     */
    public final kotlin.Lazy viewModelDelegate = kotlin.LazyKt.lazy(new VerifyViewModelProvider(this, null, null));

    public final VerifyTicketViewModel getViewModel() {
        return (VerifyTicketViewModel) viewModelDelegate.getValue();
    }

    /**
     * Created disabled, so back presses pass through until onActivityCreated enables it for a
     * usable ticket.
     */
    public androidx.activity.OnBackPressedCallback backPressCallback = new androidx.activity.OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Instead of leaving, asks for confirmation; the confirm listener leaves the screen,
            // and NoOpClickListener is passed for the other button.
            BaseFragment.showDialogResOrDefault(
                    VerifyTicketFragment.this,
                    R.string.valid_ticket_not_write_off,
                    0,
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Drop this callback so the dispatcher falls through to the default back action
                            remove();
                            ComponentActivity activity = VerifyTicketFragment.this.requireActivity();
                            activity.getOnBackPressedDispatcher().onBackPressed();
                        }
                    },
                    NoOpClickListener.INSTANCE);
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verify_ticket;
    }

    /**
     * Both calls are queued because popBackStack is asynchronous, so the two most recent back
     * stack entries are removed together when the manager runs them.
     */
    public static final void clearBackStack(VerifyTicketFragment fragment) {
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        fragmentManager.popBackStack();
        fragmentManager.popBackStack();
    }

    /**
     * Casts the host activity, so the host must be a BaseActivity or this throws
     * ClassCastException.
     */
    public static final BaseActivity getBaseActivity(VerifyTicketFragment fragment) {
        return (BaseActivity) fragment.requireActivity();
    }

    /**
     * Maps the checked radio button to a category code, rejects an empty choice with a snackbar,
     * and otherwise posts a use-ticket request built from the session id, the stored qrcode and
     * that code.
     */
    public static final void useTicket(VerifyTicketFragment fragment) {
        RadioGroup radio = (RadioGroup) fragment.findCachedView(ViewIds.group_use_ticket);
        // With nothing checked this is -1, which matches no button and ends as 0 below.
        int selectedId = radio.getCheckedRadioButtonId();
        RadioButton check = (RadioButton) fragment.findCachedView(ViewIds.check_ticket);
        if (selectedId == check.getId()) {
            selectedId = TicketCategory.TICKET.code;
        } else {
            RadioButton check2 = (RadioButton) fragment.findCachedView(ViewIds.check_meal);
            if (selectedId == check2.getId()) {
                selectedId = TicketCategory.MEAL.code;
            } else {
                RadioButton check3 = (RadioButton) fragment.findCachedView(ViewIds.check_event);
                if (selectedId == check3.getId()) {
                    selectedId = TicketCategory.EVENT.code;
                } else {
                    RadioButton check4 = (RadioButton) fragment.findCachedView(ViewIds.check_gift);
                    if (selectedId == check4.getId()) {
                        selectedId = TicketCategory.GIFT.code;
                    } else {
                        RadioButton check5 = (RadioButton) fragment.findCachedView(ViewIds.check_travel);
                        if (selectedId == check5.getId()) {
                            selectedId = TicketCategory.TRAVEL.code;
                        } else {
                            // Zero marks that no known category button is checked.
                            selectedId = 0;
                        }
                    }
                }
            }
        }

        if (selectedId == 0) {
            fragment.showSnackbar(R.string.use_type_hint);
            return;
        }

        fragment.showLoading();

        VerifyTicketViewModel viewModel = fragment.getViewModel();
        // Set in onActivityCreated from the ticket argument; without it the request is replaced by
        // an error Single.
        String qrcode = viewModel.qrcode;
        io.reactivex.Single request;
        if (qrcode != null) {
            io.reactivex.Single mapped = viewModel.storeApi.useTicket(
                    new UseTicketReq(viewModel.session.getOpenId(), qrcode, selectedId)).map(ResponseMapper.instance);
            request = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(mapped);
        } else {
            // No scanned code: fail with a hint to go back and retry
            NullPointerException error = new NullPointerException("\u64cd\u4f5c\u932f\u8aa4\u8acb\u8fd4\u56de\u91cd\u65b0\u5617\u8a66");
            request = io.reactivex.Single.error(error);
        }

        // UseTicketFinally runs after success, error or disposal, and the subscription is kept in
        // the base disposables.
        io.reactivex.disposables.Disposable disposable = request.doFinally(
                new UseTicketFinally(fragment)
                ).subscribe(
                new UseTicketSuccess<>(fragment),
                new UseTicketFailure<>(fragment)
        );

        fragment.getDisposables().add(disposable);
    }

    /**
     * Reveals the alert title, alert content and modify button, adds the used date and store when
     * the status is USED, and finally sets the alert content to verifyMessage.
     */
    public final void showVerifyResult(VerifyTicket ticket) {
        TextView textView = (TextView) findCachedView(ViewIds.txt_alert_title);
        textView.setVisibility(View.VISIBLE);

        TextView textView2 = (TextView) findCachedView(ViewIds.txt_alert_content);
        textView2.setVisibility(View.VISIBLE);

        Button button = (Button) findCachedView(ViewIds.but_modify);
        button.setVisibility(View.VISIBLE);

        if (ticket.status == TicketState.USED) {
            FrameLayout frameLayout = (FrameLayout) findCachedView(ViewIds.view_used_date);
            frameLayout.setVisibility(View.VISIBLE);

            FrameLayout frameLayout3 = (FrameLayout) findCachedView(ViewIds.view_used_store);
            frameLayout3.setVisibility(View.VISIBLE);

            TextView textView3 = (TextView) findCachedView(ViewIds.txt_used_date);

            String useTimeUtc = ticket.useTimeUtc;
            // A missing use time leaves the text empty instead of calling formatDate with null.
            textView3.setText(useTimeUtc != null ? common.util.ext.Extensions.formatDate(useTimeUtc, null, null, 3) : null);

            TextView textView5 = (TextView) findCachedView(ViewIds.txt_used_store);
            textView5.setText(ticket.useStoreName);
        }

        TextView textView6 = (TextView) findCachedView(ViewIds.txt_alert_content);
        textView6.setText(ticket.verifyMessage);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ImageView imageView = (ImageView) findCachedView(ViewIds.but_back);
        imageView.setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(ViewIds.but_back)).setOnClickListener(
                new ActionClickListener(0, this));
        ((Button) findCachedView(ViewIds.but_cancel)).setOnClickListener(
                new ActionClickListener(1, this));
        ((Button) findCachedView(ViewIds.but_done)).setOnClickListener(
                new ActionClickListener(2, this));
        ((Button) findCachedView(ViewIds.but_modify)).setOnClickListener(
                new ActionClickListener(3, this));

        // Register the back-press callback with the activity's dispatcher
        ComponentActivity activity = requireActivity();
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        // Tied to the view's lifecycle, the callback leaves the dispatcher when the view is destroyed;
        // remove() in the dialog takes it off sooner.
        onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), backPressCallback);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Reads the ticket that ScanFragment.navigateToVerify stored under data; a missing bundle
        // or ticket leaves the layout untouched.
        Bundle arguments = getArguments();
        if (arguments != null) {
            VerifyTicket ticket = (VerifyTicket) arguments.getParcelable("data");
            if (ticket != null) {
                // Stored for useTicket, which reads it when the done button is pressed.
                getViewModel().qrcode = ticket.qrcode;

                TextView textView = (TextView) findCachedView(ViewIds.txt_id);
                textView.setText(ticket.no);

                FrameLayout frameLayout = (FrameLayout) findCachedView(ViewIds.view_expired);
                frameLayout.setVisibility(View.VISIBLE);

                FrameLayout frameLayout2 = (FrameLayout) findCachedView(ViewIds.view_scan_date);
                frameLayout2.setVisibility(View.VISIBLE);

                TextView textView2 = (TextView) findCachedView(ViewIds.txt_expired);
                textView2.setText(common.util.ext.Extensions.formatDate(ticket.expireTimeUtc, null, null, 3));

                TextView textView3 = (TextView) findCachedView(ViewIds.txt_scan_date);
                textView3.setText(common.util.ext.Extensions.formatDate(ticket.nowTimeUtc, null, null, 3));

                // Compares the status by ordinal position; any other ordinal skips straight to
                // showVerifyResult.
                if (ticket.status.ordinal() == 1) {
                    // Intrinsics.areEqual is null-safe, so two null towns count as equal and take
                    // the cross-region path.
                    boolean sameTown = kotlin.jvm.internal.Intrinsics.areEqual(ticket.customerTown, ticket.storeTown);
                    if (sameTown) {
                        TextView textView4 = (TextView) findCachedView(ViewIds.txt_alert_title);
                        textView4.setVisibility(View.VISIBLE);

                        TextView textView5 = (TextView) findCachedView(ViewIds.txt_alert_content);
                        textView5.setVisibility(View.VISIBLE);

                        Button button = (Button) findCachedView(ViewIds.but_modify);
                        button.setVisibility(View.VISIBLE);

                        TextView textView6 = (TextView) findCachedView(ViewIds.txt_cross_region);
                        textView6.setVisibility(View.VISIBLE);

                        TextView textView7 = (TextView) findCachedView(ViewIds.txt_alert_content);
                        textView7.setText(getString(R.string.cross_region_content));

                        // Returning here skips showVerifyResult, so the alert content keeps the
                        // cross-region text.
                        return;
                    }
                    // Unless verifyResult is 2, the ticket is shown as usable; a value of 2 falls
                    // through to showVerifyResult.
                    if (ticket.verifyResult != 2) {
                        // Enabling the callback makes a back press ask for confirmation before
                        // leaving.
                        this.backPressCallback.setEnabled(true);
                        FrameLayout frameLayout3 = (FrameLayout) findCachedView(ViewIds.view_identity);
                        frameLayout3.setVisibility(View.VISIBLE);

                        FrameLayout frameLayout4 = (FrameLayout) findCachedView(ViewIds.view_expired);
                        frameLayout4.setVisibility(View.VISIBLE);

                        FrameLayout frameLayout5 = (FrameLayout) findCachedView(ViewIds.view_scan_date);
                        frameLayout5.setVisibility(View.VISIBLE);

                        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.view_usable);
                        linearLayout.setVisibility(View.VISIBLE);

                        LinearLayout linearLayout2 = (LinearLayout) findCachedView(ViewIds.view_usable_button);
                        linearLayout2.setVisibility(View.VISIBLE);

                        TextView textView8 = (TextView) findCachedView(ViewIds.txt_identity);
                        textView8.setText(ticket.customerLastIdNo);

                        RadioButton radioButton = (RadioButton) findCachedView(ViewIds.check_ticket);
                        // Each category is enabled only when serviceFlag shares a bit with its
                        // code; for example, with serviceFlag 5, a code of 4 gives 5 & 4 = 4 and
                        // enables the button, while a code of 2 gives 0 and disables it.
                        radioButton.setEnabled((ticket.serviceFlag & TicketCategory.TICKET.code) > 0);

                        RadioButton radioButton2 = (RadioButton) findCachedView(ViewIds.check_meal);
                        radioButton2.setEnabled((ticket.serviceFlag & TicketCategory.MEAL.code) > 0);

                        RadioButton radioButton3 = (RadioButton) findCachedView(ViewIds.check_event);
                        radioButton3.setEnabled((ticket.serviceFlag & TicketCategory.EVENT.code) > 0);

                        RadioButton radioButton4 = (RadioButton) findCachedView(ViewIds.check_gift);
                        radioButton4.setEnabled((ticket.serviceFlag & TicketCategory.GIFT.code) > 0);

                        RadioButton radioButton5 = (RadioButton) findCachedView(ViewIds.check_travel);
                        radioButton5.setEnabled((ticket.serviceFlag & TicketCategory.TRAVEL.code) > 0);

                        ((Button) findCachedView(ViewIds.but_modify)).setText(R.string.pick_ticket);
                        return;
                    }
                }
                // Reached for any status other than ordinal 1, and for ordinal 1 when verifyResult
                // is 2.
                showVerifyResult(ticket);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed hierarchy so that a recreated view is looked up
        // again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view by id or finds and caches it; with no root view it returns null
     * without caching, and a cached null is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Kotlin property metadata for the delegated viewModel property.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final Companion Companion;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VerifyTicketFragment.class), "viewModel",
                "getViewModel()Ltw/norbelix/ticket/feature/ticket_scan/VerifyTicketViewModel;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * Companion holder with no members; its constructor takes a marker argument and does nothing.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
