/*
 * Error callback for a ForgetFragment request. It checks that the Throwable is non-null and passes
 * it to the fragment's showError2 with a null second argument.
 */
package app.account;

import app.ui.base.BaseFragment;

public final class ForgetErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ForgetFragment fragment;
    
    public ForgetErrorConsumer(ForgetFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        java.lang.Throwable it = (java.lang.Throwable) p0;
        ForgetFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "error");
        fragment.showError2(it, null);
    }
}
