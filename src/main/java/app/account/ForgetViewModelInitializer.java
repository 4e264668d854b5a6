/*
 * Lazy initializer that asks Koin for a ResetViewModel from the owner's view-model store.
 */
package app.account;

public final class ForgetViewModelInitializer extends kotlin.jvm.internal.Lambda<ResetViewModel> implements kotlin.jvm.functions.Function0<ResetViewModel> {
  public final androidx.lifecycle.LifecycleOwner owner;

  public final org.koin.core.qualifier.Qualifier qualifier;

  public final kotlin.jvm.functions.Function0 parameters;

  public ForgetViewModelInitializer(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
		super(0);
		this.owner = owner;
		// Whatever qualifier and parameters are passed, both fields are stored as null, so the
		// lookup runs without them.
		this.qualifier = null;
		this.parameters = null;
	}

	@Override
	public ResetViewModel invoke() {
		// Casting owner to ViewModelStoreOwner fails unless the owner implements that interface.
		return (ResetViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) owner, qualifier, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResetViewModel.class),
				parameters);
	}
}
