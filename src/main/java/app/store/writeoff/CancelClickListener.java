/*
 * Click handler that forwards each click to the adapter listener's onCancelClick; when it was
 * built with a null listener, clicks do nothing at all.
 */
package app.store.writeoff;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final MonthlyWriteOffAdapter.Listener listener;

    public CancelClickListener(MonthlyWriteOffAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        MonthlyWriteOffAdapter.Listener listener = this.listener;
        if (listener != null) {
            listener.onCancelClick();
        }
    }
}
