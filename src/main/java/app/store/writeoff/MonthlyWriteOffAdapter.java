/*
 * Binds each write-off record to an inflated row: month label, receipt and refund counts,
 * allocated amount, and one of three status texts. The record also decides which of the three
 * buttons are shown. Each bind gives the buttons fresh click listeners built with the current
 * record, so a recycled row acts on the record it now shows. Assigning items does not refresh the
 * list; the caller calls notifyDataSetChanged after it.
 */
package app.store.writeoff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.data.model.status.ReceiptStatus;
import app.ids.ViewIds;
import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail;

/**
 * One row a month: the month, its write-off figures and the receipt's state. A month whose receipt
 * is uploaded can be confirmed or questioned; a month with a receipt page can show it.
 */
public final class MonthlyWriteOffAdapter extends RecyclerView.Adapter<MonthlyWriteOffAdapter.Holder> {

    /** What the store's taps on a row ask for. */
    public interface Listener {
        void onMonthClick(String month, StoreMonthlyWriteOffRespDetail detail);

        void onDetailClick(StoreMonthlyWriteOffRespDetail detail);

        void onCancelClick();
    }

    public final Listener listener;
    /**
     * The immutable empty list keeps getItemCount at 0 until a caller assigns the loaded records.
     */
    public List<StoreMonthlyWriteOffRespDetail> items = Collections.emptyList();

    public MonthlyWriteOffAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthly_write_off, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StoreMonthlyWriteOffRespDetail detail = items.get(position);
        View itemView = holder.itemView;
        ((TextView) holder.findView(ViewIds.txt_month)).setText(detail.yearMonth);
        ((TextView) holder.findView(ViewIds.txt_receipt_count)).setText(itemView.getContext().getString(R.string.write_off_receipt_count, detail.receiptCount));
        ((TextView) holder.findView(ViewIds.txt_refund_count)).setText(itemView.getContext().getString(R.string.write_off_refund_count, detail.refundCount));
        ((TextView) holder.findView(ViewIds.txt_amount)).setText(itemView.getContext().getString(R.string.write_off_amount, detail.allocatedAmount));
        // CHECKED and UPLOADED have their own texts; NOT_UPLOADED and a null status both fall
        // through to the not-uploaded text.
        int status = detail.receiptStatus == ReceiptStatus.CHECKED ? R.string.receipt_checked
                : detail.receiptStatus == ReceiptStatus.UPLOADED ? R.string.receipt_uploaded : R.string.receipt_not_uploaded;
        ((TextView) holder.findView(ViewIds.txt_status)).setText(status);

        // Confirm and question show only for UPLOADED; a CHECKED or not-uploaded month hides both,
        // so a checked month offers no second confirm.
        boolean uploaded = detail.receiptStatus == ReceiptStatus.UPLOADED;
        View check = holder.findView(ViewIds.but_check);
        check.setVisibility(uploaded ? View.VISIBLE : View.GONE);
        // The click listener is built on each bind, so a recycled row never keeps the listener of
        // the record it showed before.
        check.setOnClickListener(new MonthClickListener(holder, listener, detail));
        View question = holder.findView(ViewIds.but_question);
        question.setVisibility(uploaded ? View.VISIBLE : View.GONE);
        // The question listener gets only the Listener, not the record, matching onCancelClick's
        // empty parameter list.
        question.setOnClickListener(new CancelClickListener(listener));
        View receipt = holder.findView(ViewIds.but_detail);
        // The receipt button shows only when receiptViewUrl is present and non-empty, since
        // onDetailClick parses it as the page to open.
        receipt.setVisibility(detail.receiptViewUrl != null && !detail.receiptViewUrl.isEmpty() ? View.VISIBLE : View.GONE);
        receipt.setOnClickListener(new DetailClickListener(listener, detail));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Per-row cache keyed by view id, filled on first lookup so later binds of a recycled row
         * skip findViewById.
         */
        private final HashMap<Integer, View> viewCache = new HashMap<>();

        public Holder(View itemView) {
            super(itemView);
        }

        /** Looks a view of the row up once and keeps it. */
        public View findView(int viewId) {
            View view = viewCache.get(viewId);
            // An id missing from the row caches null, so it is looked up again on every call
            // rather than remembered as absent.
            if (view == null) {
                view = itemView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
            return view;
        }
    }
}
