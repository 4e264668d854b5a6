/*
 * RecyclerView adapter that shows one row per entry of its public records list, which starts
 * empty. Each bind fills the ticket number, the formatted use time, the service name from the
 * TicketCategory whose code matches, and the refund area's visibility and time. Rows are inflated
 * from item_ticket_record and held in a holder that caches view lookups by id.
 */
package app.store.writeoff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import app.ids.ViewIds;
import common.util.ext.Extensions;
import model.status.TicketCategory;
import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.StoreTicketRecord;

public final class TicketRecordAdapter extends RecyclerView.Adapter {

	public List<StoreTicketRecord> records = kotlin.collections.CollectionsKt.emptyList();

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
		TicketRecordHolder holder = (TicketRecordHolder) h;
		StoreTicketRecord record = records.get(position);
		TextView txt_no = (TextView) holder.findView(ViewIds.txt_no);
		txt_no.setText(record.ticketNo);

		TextView view_date = (TextView) holder.findView(ViewIds.view_date);
		view_date.setText(Extensions.formatDate(record.ticketUseTimeUtc, null, null, 3));

		// look up the category whose code matches the record's flag
		TicketCategory[] categoryArr = TicketCategory.values();
		TicketCategory category = null;
		for (TicketCategory c : categoryArr) {
			// The first category in values() order whose code matches is taken.
			if (c.code == record.useCategoryFlag) {
				category = c;
				break;
			}
		}
		// With no matching code, setText is skipped and the service view keeps whatever text it
		// already shows.
		if (category != null) {
			int nameRes = category.nameRes;
			TextView txt_service = (TextView) holder.findView(ViewIds.txt_service);
			txt_service.setText(nameRes);
		}

		// The refund area's final state is decided in two steps: a null refund time hides it, a
		// non-empty one shows it with the formatted time, and an empty one keeps this
		// ticketIsReturn choice. For example, ticketIsReturn true with a null refund time ends
		// hidden, while ticketIsReturn false with a non-empty time ends visible.
		if (record.ticketIsReturn) {
			LinearLayout refundView = (LinearLayout) holder.findView(ViewIds.view_refund);
			refundView.setVisibility(View.VISIBLE);
		} else {
			LinearLayout refundView = (LinearLayout) holder.findView(ViewIds.view_refund);
			refundView.setVisibility(View.GONE);
		}

		String refundTimeUtc = record.refundTimeUtc;
		if (refundTimeUtc != null) {
			// an empty refund time leaves the refund view as set above
			if (refundTimeUtc.length() != 0) {
				LinearLayout refundView = (LinearLayout) holder.findView(ViewIds.view_refund);
				refundView.setVisibility(View.VISIBLE);

				TextView txt_refund = (TextView) holder.findView(ViewIds.txt_refund);
				txt_refund.setText(Extensions.formatDate(refundTimeUtc, null, null, 3));
			}
		} else {
			LinearLayout refundView = (LinearLayout) holder.findView(ViewIds.view_refund);
			refundView.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
		View itemView = inflater.inflate(R.layout.item_ticket_record, parent, false);
		return new TicketRecordHolder(itemView);
	}

	@Override
	public int getItemCount() {
		return records.size();
	}

	public static final class TicketRecordHolder extends RecyclerView.ViewHolder {

		public HashMap<Integer, View> viewCache;

		public final View itemView;

		/**
		 * Creates the cache on first use, then returns the cached view for the id or looks it up
		 * in itemView and stores it; a lookup that finds nothing is stored as null and so is
		 * searched again on the next call. Returns null when itemView is null.
		 */
		public View findView(int viewId) {
			if (viewCache == null) {
				viewCache = new HashMap<>();
			}

			View view = viewCache.get(viewId);
			if (view == null) {
				if (itemView == null) {
					return null;
				} else {
					view = itemView.findViewById(viewId);
					viewCache.put(viewId, view);
				}
			}
			return view;
		}

		public TicketRecordHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
		}

	}

}
