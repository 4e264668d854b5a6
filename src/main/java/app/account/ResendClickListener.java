/*
 * Runs when the dialog shown by LoginResultConsumer is clicked, and opens the authorize screen for
 * that consumer's account on its fragment.
 */
package app.account;

import android.view.View;

import app.ui.base.BaseFragment;

public final class ResendClickListener implements View.OnClickListener {
    public final LoginResultConsumer resultConsumer;

    public ResendClickListener(LoginResultConsumer loginResultConsumer) {
        this.resultConsumer = loginResultConsumer;
    }

    @Override
    public final void onClick(View view) {
        LoginResultConsumer loginResultConsumer = this.resultConsumer;
        BaseFragment.openFragment(loginResultConsumer.$view, AuthorizeFragment.companion.newInstance(loginResultConsumer.$account), true);
    }
}
