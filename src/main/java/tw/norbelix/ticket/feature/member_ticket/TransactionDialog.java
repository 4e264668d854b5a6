/*
 * Shows one ticket transaction in a bottom sheet and can ask the server to return it. Factory puts
 * the transaction, a refund flag and a success flag into a bundle and sets the dismiss listener. O
 * reads that bundle, stores the transaction in data, and fills in the price, number, dates, store,
 * ticket counts, success mark and refund button. requestRefund depends on data set by O; it sends
 * the member id and transaction number through the view model's API and keeps the observer in
 * disposable. C may finish a hosting notification activity, may call the listener, then disposes
 * the bag and empties the view cache.
 */
package tw.norbelix.ticket.feature.member_ticket;

import reactive.Source;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import disposables.DisposableBag;

import java.util.LinkedHashMap;

import runtime.Checks;

import clicks.OnClickDispatcher;

import base.BaseSingleFragmentActivity;

import ticketdata.ReturnCodeMapper;
import ticketdata.MemberTicketViewModel;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.UseTicketResp;
import tw.norbelix.ticket.repo.remote.request.MemberTicketReturnCode;
import tw.norbelix.ticket.repo.remote.response.ApiError;
import tw.norbelix.ticket.repo.remote.response.MemberTicketReturnCodeResp;

import core.LazyValue;
import core.UnitValue;

public class TransactionDialog extends BottomSheetDialogFragment {

    /**
     * Views cached by resource id for getCachedView; C empties it, so later lookups search again.
     */
    public LinkedHashMap _$_findViewCache;
    public UseTicketResp data;
    public TransactionDialog.DismissListener listener;
    public boolean notifyOnDismiss;

    public final LazyValue viewModel$delegate;
    /**
     * Collects the refund request's observer; C calls dispose on it.
     */
    public final DisposableBag disposable;

    public static final int DEFAULT_CODE = 0;

    public static final class Factory {
        /**
         * data is required; the flags go under "REFUND" and "SUCCESS", which O reads with false as
         * the default. The listener is set on the field, not in the bundle.
         */
        public static TransactionDialog create(UseTicketResp data, boolean isRefund, boolean showSuccessAlert, TransactionDialog.DismissListener listener) {
            Checks.checkParameter("data", data);
            TransactionDialog fragment = new TransactionDialog();
            fragment.listener = listener;
            logging.Logger.debug("refund: " + isRefund);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            bundle.putBoolean("SUCCESS", showSuccessAlert);
            bundle.putBoolean("REFUND", isRefund);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

    public TransactionDialog() {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        TransactionViewModelInitializer initializer = new TransactionViewModelInitializer(this);
        this.viewModel$delegate = new LazyValue<>(initializer);
        this.disposable = new DisposableBag();
    }

    @Override
    public final void O(View view) {
        Checks.checkParameter("view", view);
        // With no "data" entry or a null parcel, O returns before filling any view, so data stays
        // unset and requestRefund reaches its uninitialized branch.
        Bundle arguments = this.u;
        if (arguments != null && arguments.containsKey("data")) {
            UseTicketResp value = (UseTicketResp) arguments.getParcelable("data");
            if (value == null) {
                return;
            }

            this.data = value;
            ((TextView)getCachedView(R.id.txtTransactionPrice)).setText((new StringBuilder()).append(this.data.getPrice()).append('元').toString());
            ((TextView)getCachedView(R.id.txtNo)).setText(this.data.getNo());
            TextView txtUseDate = (TextView)getCachedView(R.id.txtUseDate);
            String useDate = utils.Extensions.formatDate(this.data.getUseDate(), "yyy/MM/dd HH:mm:ss", 1);
            txtUseDate.setText(useDate);
            ((TextView)getCachedView(R.id.txtStoreName)).setText(this.data.getStoreName());

            TextView txtUseTicket = (TextView)getCachedView(R.id.txtUseTicket);
            StringBuffer useTicketStr = new StringBuffer();

            if (this.data.getTicket100Count() > 0) {
                useTicketStr.append("100元");
                useTicketStr.append("x");
                useTicketStr.append(this.data.getTicket100Count());
            }

            // The separator is added only when both counts are positive: counts 2 and 1 give
            // "100元x2、88元x1", while only one 88 ticket gives "88元x1".
            if (this.data.getTicket100Count() > 0 && this.data.getTicket88Count() > 0) {
                useTicketStr.append('、');
            }

            if (this.data.getTicket88Count() > 0) {
                useTicketStr.append("88元");
                useTicketStr.append('x');
                useTicketStr.append(this.data.getTicket88Count());
            }

            txtUseTicket.setText(useTicketStr.toString());
            boolean hasRefundDate;
            // Only status 2 with a non-empty refund date makes txtRefundDate visible, showing the
            // formatted date with a cancellation notice on a second line.
            if (this.data.getStatus() == 2) {
                CharSequence refundDate = this.data.getRefundDate();
                if (refundDate.length() > 0) {
                    hasRefundDate = true;
                } else {
                    hasRefundDate = false;
                }

                if (hasRefundDate) {
                    TextView txtRefundDate = (TextView)this.getCachedView(R.id.txtRefundDate);
                    Checks.checkExpression("txtRefundDate", txtRefundDate);
                    txtRefundDate.setVisibility(View.VISIBLE);
                    ((TextView)this.getCachedView(R.id.txtRefundDate)).setText((new StringBuilder()).append(utils.Extensions.formatDate(this.data.getRefundDate(), "yyy/MM/dd HH:mm:ss", 1)).append("\n店家已取消此筆交易").toString());
                }
            }

            TextView txtSuccess = (TextView)getCachedView(R.id.ic_checkout_success);
            Checks.checkExpression("ic_checkout_success", txtSuccess);
            boolean showSuccess;
            // The success mark needs "SUCCESS" true and a transaction that is not refunded;
            // SUCCESS true with isRefunded true still sets it to GONE.
            if (arguments.getBoolean("SUCCESS", false)) {
                if (!this.data.isRefunded()) {
                    showSuccess = true;
                } else {
                    showSuccess = false;
                }
            } else {
                showSuccess = false;
            }

            txtSuccess.setVisibility(showSuccess ? View.VISIBLE : View.GONE);
            Button btnRefund = (Button)getCachedView(R.id.btnRefund);
            Checks.checkExpression("btnRefund", btnRefund);
            boolean hideRefund;
            // The refund button shows only when "REFUND" was passed as true; clicks go to an
            // OnClickDispatcher built with index 14 and this dialog.
            if (arguments.getBoolean("REFUND", false)) {
                hideRefund = false;
            } else {
                hideRefund = true;
            }

            btnRefund.setVisibility(hideRefund ? View.GONE : View.VISIBLE);
            ((Button)getCachedView(R.id.btnRefund)).setOnClickListener(new OnClickDispatcher(14, this));
        }
    }

    /**
     * The host gets a loading state only when it is a BaseSingleFragmentActivity; otherwise the
     * request runs without one.
     */
    public final void requestRefund() {
        FragmentActivity activity = this.getActivity();
        BaseSingleFragmentActivity baseActivity;
        if (activity instanceof BaseSingleFragmentActivity) {
            baseActivity = (BaseSingleFragmentActivity)activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            BaseSingleFragmentActivity.showLoading(baseActivity);
            UnitValue unit = UnitValue.INSTANCE;
        }

        MemberTicketViewModel viewModel = (MemberTicketViewModel)this.viewModel$delegate.getValue();
        UseTicketResp resp = this.data;
        // data is assigned only in O, so calling this before O has stored a transaction ends in a
        // throw.
        if (resp == null) {
            Checks.throwUninitialized("data");
            throw null;
        }

        String transactionNo = resp.getTransactionNo();
        Checks.checkParameter("transactionNo", transactionNo);
        // The request carries the member id from the view model's preferences and the transaction
        // number, which must be non-null.
        MemberTicketReturnCode code = new MemberTicketReturnCode(viewModel.preferences.getMemberId(), transactionNo);
        Source<results.ApiResult<MemberTicketReturnCodeResp, ApiError>> response = viewModel.api.returnMemberTicket(code);
        // The API source is composed with Transformers.DEFAULT, mapped by ReturnCodeMapper, passed
        // through IndexedHandler 26, then observed with TransactionCallback for success and
        // IndexedCallback 29 for errors.
        Source scheduled = helpers.SourceExtensions.compose(response, response, transformers.Transformers.DEFAULT);
        ReturnCodeMapper mapper = new ReturnCodeMapper(0, viewModel);
        operators.MapSource mapped = new operators.MapSource<>(scheduled, mapper);
        handlers.IndexedHandler handler = new handlers.IndexedHandler(26, this);
        Source chained = new operators.DoOnSource<>(mapped, handler);
        transaction.TransactionCallback onSuccess = new transaction.TransactionCallback(this, 0);
        actions.IndexedCallback onError = new actions.IndexedCallback(29, this);
        observers.CallbackObserver observer = new observers.CallbackObserver<>(onSuccess, onError);
        chained.subscribe(observer);
        utils.Extensions.addTo(observer, this.disposable);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameter("inflater", inflater);
        return inflater.inflate(R.layout.dialog_transaction, container, false);
    }

    @Override
    public final void C() {
        super.C();
        // 從「通知」進入時，關閉時一併結束通知頁面
        FragmentActivity current = this.getActivity();
        if (current instanceof MemberNotificationActivity) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        // The listener fires only when notifyOnDismiss is true and a listener was set.
        if (this.notifyOnDismiss) {
            TransactionDialog.DismissListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onDismissed();
            }
        }

        this.disposable.dispose();
        this._$_findViewCache.clear();
    }


    /**
     * Returns the cached view, or finds it under U and caches it; if U is null or the id is absent
     * it returns null and caches nothing, so the next call searches again.
     */
    public final View getCachedView(int id) {
        LinkedHashMap cache = this._$_findViewCache;
        View view = (View)cache.get(id);
        if (view == null) {
            View root = this.U;
            if (root != null) {
                View found = root.findViewById(id);
                if (found != null) {
                    view = found;
                    cache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }
}
