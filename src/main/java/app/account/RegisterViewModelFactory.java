package app.account;

/**
 * Lazily resolves the RegisterViewModel for the owner, with no qualifier and no parameters.
 */
public final class RegisterViewModelFactory extends kotlin.jvm.internal.Lambda<RegisterViewModel> implements kotlin.jvm.functions.Function0<RegisterViewModel> {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final org.koin.core.qualifier.Qualifier qualifier = null;
    public final kotlin.jvm.functions.Function0 parameters = null;
    
    public RegisterViewModelFactory(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier n, kotlin.jvm.functions.Function0 n2) {
        super(0);
        this.owner = owner;
    }
    
    @Override()
public RegisterViewModel invoke() {
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        org.koin.core.qualifier.Qualifier n = qualifier;
        kotlin.jvm.functions.Function0 n2 = parameters;
        java.lang.Object J = org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) owner, n, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegisterViewModel.class), n2);
        
        return (RegisterViewModel) J;
    }
}
