package app.account;

import app.ui.base.BaseFragment;

/**
 * Handles forgot-password request errors by showing them through the fragment's standard error
 * display.
 */
public final class ForgetErrorConsumer<T> implements v.a.r.b {
    public final ForgetFragment fragment;
    
    public ForgetErrorConsumer(ForgetFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void d(java.lang.Object p0) {
        java.lang.Throwable it = (java.lang.Throwable) p0;
        ForgetFragment fragment = this.fragment;
        y.r.c.h.b(it, "error");
        BaseFragment.showError$default(fragment, it, null, 2, null);
    }
}
