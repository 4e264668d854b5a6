/*
 * Completion step of the registration request. It checks that the response supplied a captcha and,
 * if so, moves on to the authorization screen for the entered email.
 */
package app.account;

import app.ui.base.BaseFragment;

public final class CaptchaSubmitAction implements io.reactivex.functions.Action {
    public final RegisterFragment fragment;
    public final java.lang.String email;
    
    public CaptchaSubmitAction(RegisterFragment fragment, java.lang.String email) {
        super();
        this.fragment = fragment;
        this.email = email;
    }
    
    @Override()
public final void run() {
        // Only CaptchaConsumer sets this field, and it starts as "". An empty value therefore
        // means no captcha arrived, so a dialog is shown instead of advancing.
        if(RegisterFragment.viewModelOf(fragment).captcha.length() == 0) {
            RegisterFragment fragment = this.fragment;
            BaseFragment.showDialogResOrDefault(fragment, tw.norbelix.ticket.R.string.captcha_is_empty, 0, null, null);
        }
        else {
            RegisterFragment fragment = this.fragment;
            BaseFragment.openFragment(fragment, AuthorizeFragment.companion.newInstance(email), true);
        }
    }
}
