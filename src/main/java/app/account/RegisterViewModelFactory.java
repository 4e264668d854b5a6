/*
 * Kotlin zero-argument function that RegisterFragment's lazy delegate uses to obtain
 * RegisterViewModel from Koin, scoped to the owner's ViewModelStore.
 */
package app.account;

public final class RegisterViewModelFactory extends kotlin.jvm.internal.Lambda<RegisterViewModel> implements kotlin.jvm.functions.Function0<RegisterViewModel> {
    public final androidx.lifecycle.LifecycleOwner owner;
    /**
     * Both fields stay null because the constructor ignores its qualifier and parameters
     * arguments, so the lookup is by class only.
     */
    public final org.koin.core.qualifier.Qualifier qualifier = null;
    public final kotlin.jvm.functions.Function0 parameters = null;
    
    public RegisterViewModelFactory(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
    }
    
    @Override()
public RegisterViewModel invoke() {
        // The owner is cast to ViewModelStoreOwner; a LifecycleOwner that is not one throws
        // ClassCastException here.
        java.lang.Object J = org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) this.owner, this.qualifier, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegisterViewModel.class), this.parameters);
        
        return (RegisterViewModel) J;
    }
}
