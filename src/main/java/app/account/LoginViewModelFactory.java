/*
 * Kotlin zero-argument function that resolves AccountViewModel2 through Koin from the owner's
 * ViewModelStore. LoginFragment wraps it in its lazy delegate.
 */
package app.account;

public final class LoginViewModelFactory extends kotlin.jvm.internal.Lambda<AccountViewModel2> implements kotlin.jvm.functions.Function0<AccountViewModel2> {
    public final androidx.lifecycle.LifecycleOwner owner;
    /**
     * The qualifier and parameters constructor arguments are not stored, so both fields stay null
     * and the lookup is by class alone.
     */
    public final org.koin.core.qualifier.Qualifier qualifier = null;
    public final kotlin.jvm.functions.Function0 parameters = null;
    
    public LoginViewModelFactory(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
    }
    
    @Override()
public AccountViewModel2 invoke() {
        // The owner must also implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        return (AccountViewModel2) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) this.owner, this.qualifier, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountViewModel2.class), this.parameters);
    }
}
