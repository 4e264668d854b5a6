/*
 * Shows the verify_ticket_success message with a clickable tail, plus a done button, and reports
 * clicks through an optional Callback. i0 builds the span, places it in txt_message and wires the
 * button. Views come from findCachedView, whose cache is cleared in T. The link path calls
 * onLinkClicked before E0(false, false), while the done button calls E0(false, false) before
 * onDoneClicked.
 */
package tw.norbelix.ticket.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import app.shared.core.ViewIds;

import y.r.c.h;
import y.v.e;

/**
 * 票券可核銷對話框
 */
public final class TicketUsableDialog extends r.l.d.c {

    public HashMap viewCache;

    /**
     * On a miss it searches under the inherited field J and stores the result. When J is null it
     * returns null and caches nothing.
     */
    public View findCachedView(int i) {
        if (viewCache == null) viewCache = new HashMap();
        View result = (View) viewCache.get(Integer.valueOf(i));
        if (result == null) {
            result = J;
            if (result == null) return null;
            result = result.findViewById(i);
            viewCache.put(Integer.valueOf(i), result);
        }
        return result;
    }

    /**
     * This callback is optional. When it is null, both click paths skip it but still call
     * E0(false, false).
     */
    public Callback callback;

    public interface Callback {
        void onDoneClicked();

        void onLinkClicked();
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(tw.norbelix.ticket.R.layout.dialog_ticket_usable, container, false);
        } else {
            h.f("inflater");
            throw null;
        }
    }

    @Override
    public void T() {
        super.T();
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void i0(View view, Bundle savedInstanceState) {
        if (view != null) {
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(this.A(tw.norbelix.ticket.R.string.verify_ticket_success));
            // The text from the first '核' to the end acts as a link
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (widget != null) {
                        Callback callback = TicketUsableDialog.this.callback;
                        if (callback != null) {
                            callback.onLinkClicked();
                        }
                        TicketUsableDialog.this.E0(false, false);
                    } else {
                        h.f("widget");
                        throw null;
                    }
                }
            }, e.i(spannable, '核', 0, false, 6), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView txt_message = (TextView) findCachedView(ViewIds.txt_message);
            h.b(txt_message, "txt_message");
            txt_message.setText(spannable);
            // This second lookup is served from the cache that the first lookup filled.
            TextView txt_message2 = (TextView) findCachedView(ViewIds.txt_message);
            h.b(txt_message2, "txt_message");
            // Without LinkMovementMethod, the TextView doesn't pass touches to the ClickableSpan,
            // so the link wouldn't respond.
            txt_message2.setMovementMethod(LinkMovementMethod.getInstance());
            ((Button) findCachedView(ViewIds.but_done)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    TicketUsableDialog.this.E0(false, false);
                    Callback callback = TicketUsableDialog.this.callback;
                    if (callback != null) {
                        callback.onDoneClicked();
                    }
                }
            });
        } else {
            h.f("view");
            throw null;
        }
    }

    @Override
    public Dialog F0(Bundle savedInstanceState) {
        Dialog dialog = super.F0(savedInstanceState);
        H0(false);
        h.b(dialog, "super.onCreateDialog(sav… { isCancelable = false }");
        return dialog;
    }
}
