package app.account;

import app.ui.base.BaseFragment;

/**
 * Load error handler for AuthorizeFragment. It passes the throwable to the fragment's standard
 * error display.
 */
public final class LoadErrorConsumer<T> implements v.a.r.b {
    public final AuthorizeFragment fragment;
    
    public LoadErrorConsumer(AuthorizeFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void d(java.lang.Object p0) {
        java.lang.Throwable it = (java.lang.Throwable) p0;
        AuthorizeFragment fragment = this.fragment;
        y.r.c.h.b(it, "error");
        BaseFragment.showError$default(fragment, it, null, 2, null);
    }
}
