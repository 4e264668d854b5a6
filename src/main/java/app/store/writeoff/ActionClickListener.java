/*
 * Click handler that, ignoring which view was clicked, passes its stored AccountDataFragment to
 * the static retryLoad on every click.
 */
package app.store.writeoff;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final AccountDataFragment owner;

    public ActionClickListener(AccountDataFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AccountDataFragment.retryLoad(owner);
    }

}
