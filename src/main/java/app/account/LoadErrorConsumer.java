/*
 * Error callback for an AuthorizeFragment request. It checks that the Throwable is non-null and
 * hands it to the fragment's showError2 with a null second argument.
 */
package app.account;

import app.ui.base.BaseFragment;

public final class LoadErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final AuthorizeFragment fragment;
    
    public LoadErrorConsumer(AuthorizeFragment fragment) {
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
