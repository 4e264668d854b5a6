/*
 * Error callback for the registration request in RegisterFragment.attemptRegister. It checks that
 * the Throwable is non-null, then hands it to the fragment's showError2 with a null second
 * argument.
 */
package app.account;

import app.ui.base.BaseFragment;

public final class ApplyAccountErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final RegisterFragment fragment;
    
    public ApplyAccountErrorConsumer(RegisterFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        java.lang.Throwable it = (java.lang.Throwable) p0;
        RegisterFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "error");
        fragment.showError2(it, null);
    }
}
