/*
 * Wraps a click listener so that a MessageDialog is dismissed first, and the wrapped listener then
 * receives the same clicked view.
 */
package tw.norbelix.ticket.common.dialog;

import android.view.View;

public final class DismissingClickListener implements View.OnClickListener{
    public final View.OnClickListener listener;
    public final MessageDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        listener.onClick(view);
    }

    public DismissingClickListener(View.OnClickListener listener, MessageDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
