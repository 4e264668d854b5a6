/*
 * Success callback for a ForgetFragment password-reset request. It ignores the response map's
 * contents and shows the reset-success dialog with null listeners.
 */
package app.account;

import app.ui.base.BaseFragment;

public final class ResetPasswordSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final ForgetFragment fragment;
    
    public ResetPasswordSuccessConsumer(ForgetFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        java.util.Map map = (java.util.Map) p0;
        ForgetFragment fragment = this.fragment;
        BaseFragment.showDialogResOrDefault(fragment, tw.norbelix.ticket.R.string.reset_password_success, 0, null, null);
    }
}
