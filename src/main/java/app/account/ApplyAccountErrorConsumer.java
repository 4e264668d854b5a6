package app.account;

import app.ui.base.BaseFragment;

/**
 * Handles register request errors by showing them through the fragment's standard error display.
 */
public final class ApplyAccountErrorConsumer<T> implements v.a.r.b {
    public final RegisterFragment fragment;
    
    public ApplyAccountErrorConsumer(RegisterFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void d(java.lang.Object p0) {
        java.lang.Throwable it = (java.lang.Throwable) p0;
        RegisterFragment fragment = this.fragment;
        y.r.c.h.b(it, "error");
        BaseFragment.showError$default(fragment, it, null, 2, null);
    }
}
