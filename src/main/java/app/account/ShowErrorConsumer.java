/*
 * Error callback for an AuthorizeFragment request. It rejects a null Throwable and passes the
 * error to showError2 with a null second argument for display.
 */
package app.account;

import app.ui.base.BaseFragment;

public final class ShowErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final AuthorizeFragment fragment;
    
    public ShowErrorConsumer(AuthorizeFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        java.lang.Throwable it = (java.lang.Throwable) p0;
        AuthorizeFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "error");
        fragment.showError2(it, null);
    }
}
