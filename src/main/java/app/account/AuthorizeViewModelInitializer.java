/*
 * Lazy initializer that fetches an AccountViewModel from Koin, scoped to the given owner's
 * view-model store.
 */
package app.account;

public final class AuthorizeViewModelInitializer extends kotlin.jvm.internal.Lambda<AccountViewModel> implements kotlin.jvm.functions.Function0<AccountViewModel> {
  public final androidx.lifecycle.LifecycleOwner owner;

  public final org.koin.core.qualifier.Qualifier qualifier;

  public final kotlin.jvm.functions.Function0 parameters;

  public AuthorizeViewModelInitializer(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
		super(0);
		this.owner = owner;
		// Both fields are set to null whatever is passed, so lookups use no qualifier and no
		// parameters.
		this.qualifier = null;
		this.parameters = null;
	}

	@Override
	public AccountViewModel invoke() {
		// The owner is cast to ViewModelStoreOwner, so it must implement that interface.
		return (AccountViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) owner, qualifier, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountViewModel.class),
				parameters);
	}
}
