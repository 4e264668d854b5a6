/*
 * Error callback for the sign-in request in RegisterFragment.attemptLogin. It checks that the
 * Throwable is non-null and passes it to showError2 with a null second argument.
 */
package app.account;

import app.ui.base.BaseFragment;

public final class RegisterErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final RegisterFragment fragment;
    
    public RegisterErrorConsumer(RegisterFragment fragment) {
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
