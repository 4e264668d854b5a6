/*
 * Shows one monthly write-off record, passed as a parcelable under the "data" argument, in a
 * dialog: the store name, a start~end date range, issued and refunded counts for the 100 tickets,
 * and a net amount that also counts the 88 tickets. Views come through _$_findCachedViewById,
 * which stores lookups made under the root view in a per-instance map. C() empties that map after
 * calling super, so later lookups search the root again. The done button is wired whether or not
 * the data was present.
 */
package tw.norbelix.ticket.feature.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.LinkedHashMap;

import click.OnClickDispatcher;

import date.DateUtil;

import internal.Intrinsics;

import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail;

public final class WriteOffDetailDialog extends DialogFragment {
    public static final int Companion;
    public LinkedHashMap _$_findViewCache;

    static {
        Companion = 0;
    }

    @Override
    public final void O(View view) {
        Intrinsics.e("view", view);
        Bundle arguments = this.u;
        if (arguments != null) {
            // With no arguments or no "data" entry, every text view keeps its layout text.
            StoreMonthlyWriteOffRespDetail parcelable = (StoreMonthlyWriteOffRespDetail) arguments.getParcelable("data");
            if (parcelable != null) {
                ((TextView) _$_findCachedViewById(tw.norbelix.ticket.R.id.txt_store_name)).setText(parcelable.getStoreName());
                ((TextView) _$_findCachedViewById(tw.norbelix.ticket.R.id.txt_ticket_date))
                        .setText(DateUtil.formatDate(parcelable.getStartDate(), null, 3) + "~"
                                + DateUtil.formatDate(parcelable.getEndDate(), null, 3));
                ((TextView) _$_findCachedViewById(tw.norbelix.ticket.R.id.txt_quantity_100)).setText(parcelable.getQuantity100() + "張");
                ((TextView) _$_findCachedViewById(tw.norbelix.ticket.R.id.txt_refund_100)).setText(parcelable.getRefund100() + "張");
                TextView amountView = (TextView) _$_findCachedViewById(tw.norbelix.ticket.R.id.txt_amount);
                Object[] formatArgs = new Object[1];
                // The net amount is issued minus refunded for each face value: 5 issued and 1
                // refunded at 100, plus 3 issued and 0 refunded at 88, gives 400 + 264 = 664.
                int i = (parcelable.getQuantity100() - parcelable.getRefund100()) * 100;
                formatArgs[0] = (parcelable.getQuantity88() - parcelable.getRefund88()) * 88 + i;
                // %,d groups thousands with the default locale's separator, so 1234 prints as
                // "1,234元".
                String s = String.format("%,d元", Arrays.copyOf(formatArgs, 1));
                Intrinsics.d("format(format, *args)", s);
                amountView.setText(s);
            }
        }
        ((Button) _$_findCachedViewById(tw.norbelix.ticket.R.id.btn_done)).setOnClickListener(new OnClickDispatcher(20, this));
    }

    /**
     * Returns the cached view for an id, or else looks it up under the root U and caches it only
     * when found. A missing root or id returns null and is not cached, so the next call searches
     * again.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap cache = this._$_findViewCache;
        View view = (View) cache.get(i);
        if (view == null) {
            View root = U;
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    cache.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public WriteOffDetailDialog() {
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.e("inflater", inflater);
        return inflater.inflate(tw.norbelix.ticket.R.layout.dailog_write_off, group, false);
    }

    @Override
    public final void C() {
        super.C();
        _$_findViewCache.clear();
    }
}
