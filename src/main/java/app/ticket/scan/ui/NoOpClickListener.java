/*
 * Click listener that does nothing, shared as one instance where a button needs a listener but no
 * action.
 */
package app.ticket.scan.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
