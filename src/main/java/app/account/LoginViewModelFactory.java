package app.account;

/**
 * Lazily resolves the LoginViewModel for the owner, with no qualifier and no parameters.
 */
public final class LoginViewModelFactory extends kotlin.jvm.internal.Lambda<AccountViewModel2> implements kotlin.jvm.functions.Function0<AccountViewModel2> {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final org.koin.core.qualifier.Qualifier qualifier = null;
    public final kotlin.jvm.functions.Function0 parameters = null;
    
    public LoginViewModelFactory(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier n, kotlin.jvm.functions.Function0 n2) {
        super(0);
        this.owner = owner;
    }
    
    @Override()
public AccountViewModel2 invoke() {
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        org.koin.core.qualifier.Qualifier n = qualifier;
        kotlin.jvm.functions.Function0 n2 = parameters;
        java.lang.Object J = org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) owner, n, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountViewModel2.class), n2);
        
        return (AccountViewModel2) J;
    }
}
