/*
 * Shows a message dialog that can't be cancelled, with a title, a message, a done button and an
 * optional cancel button. Companion.create puts the title, the message and optional button text
 * resource ids into the argument Bundle, and stores the click listeners in plain fields.
 * onViewCreated later reads both to fill the layout and wire the buttons. Each button dismisses
 * the dialog before its listener runs.
 */
package tw.norbelix.ticket.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import app.ids.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 一般對話框
 * <p>
 * 標題：@id/txt_title
 * 描述：@id/txt_message
 * 確定：@id/but_done
 * 取消：@id/but_cancel
 */
public final class MessageDialog extends androidx.fragment.app.DialogFragment {

    public static final Companion Companion = new Companion(null);
    public HashMap viewCache;

    /**
     * Returns the cached view for id i. On a miss it searches under getView() and caches what it
     * finds. Before the view exists it returns null and caches nothing. A null from findViewById
     * is stored too, but since get then returns null, the next call searches again.
     */
    public View findCachedView(int i) {
        if (viewCache == null) viewCache = new HashMap();
        View result = (View) viewCache.get(Integer.valueOf(i));
        if (result == null) {
            result = getView();
            if (result == null) return null;
            result = result.findViewById(i);
            viewCache.put(Integer.valueOf(i), result);
        }
        return result;
    }

    /**
     * These listeners are held on this instance and not in the arguments, so a fragment rebuilt
     * from its arguments alone has no listeners.
     */
    public View.OnClickListener onDoneListener;

    public View.OnClickListener onCancelListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(tw.norbelix.ticket.R.layout.dialog_message, container, false);
        } else {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views from the destroyed hierarchy, so a new view is searched
        // afresh instead of served from stale entries.
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            Bundle args = getArguments();
            if (args != null) {
                TextView txt_title = (TextView) findCachedView(ViewIds.txt_title);
                Intrinsics.checkExpressionValueIsNotNull(txt_title, "txt_title");
                txt_title.setText(args.getString("title"));
                TextView txt_message = (TextView) findCachedView(ViewIds.txt_message);
                Intrinsics.checkExpressionValueIsNotNull(txt_message, "txt_message");
                txt_message.setText(args.getString("message"));
                // done and cancel hold string resource ids that go to setText(int). When a key is
                // absent, the button keeps its text from the layout.
                if (args.containsKey("done"))
                    ((Button) findCachedView(ViewIds.but_done)).setText(args.getInt("done"));
                if (args.containsKey("cancel"))
                    ((Button) findCachedView(ViewIds.but_cancel)).setText(args.getInt("cancel"));
            }
            ((Button) findCachedView(ViewIds.but_done)).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public final void onClick(View view) {
                            // With no onDoneListener, the button only closes the dialog.
                            MessageDialog.this.dismiss();
                            View.OnClickListener it = MessageDialog.this.onDoneListener;
                            if (it != null) {
                                it.onClick(view);
                            }
                        }
                    }
            );

            View.OnClickListener cancelListener = onCancelListener;
            // The cancel button is made visible and wired only when a cancel listener exists.
            // Otherwise it keeps the visibility the layout gives it.
            if (cancelListener != null) {
                Button but_cancel = (Button) findCachedView(ViewIds.but_cancel);
                Intrinsics.checkExpressionValueIsNotNull(but_cancel, "but_cancel");
                but_cancel.setVisibility(View.VISIBLE);
                ((Button) findCachedView(ViewIds.but_cancel)).setOnClickListener(new DismissingClickListener(cancelListener, this));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Because the dialog isn't cancelable, back presses and outside touches don't close it, so
        // only the buttons do.
        setCancelable(false);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(sav… { isCancelable = false }");
        return dialog;
    }

    /**
     * 對話框管理器
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * 建立對話框
         *
         * @param title              訊息對話框標題
         * @param message            訊息對話框描述
         * @param done               訊息對話框正面按鈕
         * @param cancel             訊息對話框負面按鈕
         * @param onDoneActionLet    訊息對話框正面按鈕事件
         * @param onCancelActionLet  訊息對話框負面按鈕事件
         * @return 訊息對話框
         */
        public static MessageDialog create(Companion instance, String title, String message, Integer done, Integer cancel, View.OnClickListener onDoneActionLet, View.OnClickListener onCancelActionLet, int i) {
            // Bits in i choose defaults: bit 1 empties title, bit 16 clears onDoneActionLet, and
            // bit 32 clears onCancelActionLet. No other bits are checked, so message, done and
            // cancel are used as passed. For i = 49 (1 + 16 + 32), the dialog gets an empty title
            // and no listeners.
            if ((i & 1) != 0) {
                title = "";
            }
            if ((i & 16) != 0) {
                onDoneActionLet = null;
            }
            if ((i & 32) != 0) {
                onCancelActionLet = null;
            }
            MessageDialog instance2 = new MessageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("message", message);
            // Button keys are written only for non-null ids, and onViewCreated's containsKey
            // checks depend on that.
            if (done != null) {
                bundle.putInt("done", done);
            }
            if (cancel != null) {
                bundle.putInt("cancel", cancel);
            }
            instance2.setArguments(bundle);

            if (onDoneActionLet != null) {
                instance2.onDoneListener = onDoneActionLet;
            }
            if (onCancelActionLet != null) {
                instance2.onCancelListener = onCancelActionLet;
            }
            return instance2;
        }
    }
}
