package app.account;

import app.ui.base.BaseFragment;

/**
 * Shows the reset-success dialog whenever the request succeeds. The map in the response is not
 * read.
 */
public final class ResetPasswordSuccessConsumer<T> implements v.a.r.b {
    public final ForgetFragment fragment;
    
    public ResetPasswordSuccessConsumer(ForgetFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void d(java.lang.Object p0) {
        java.util.Map map = (java.util.Map) p0;
        ForgetFragment fragment = this.fragment;
        BaseFragment.showDialogResOrDefault$default(fragment, tw.norbelix.ticket.R.string.reset_password_success, 0, null, null, 14, null);
    }
}
