/*
 * Function0 handed to kotlin.Lazy by HomeFragment, whose lazy invokes it on first access. Each
 * invocation asks Koin for a HomeViewModel through the owner, passing the qualifier and parameter
 * supplier through unchanged.
 */
package app.home;

import kotlin.jvm.internal.Reflection;

// Lazily resolves the home view model for the given owner.
public final class HomeViewModelProvider extends kotlin.jvm.internal.Lambda<HomeViewModel> implements kotlin.jvm.functions.Function0<HomeViewModel> {
  public final kotlin.jvm.functions.Function0 $parameters;
  public final org.koin.core.qualifier.Qualifier $qualifier;
  public final androidx.lifecycle.LifecycleOwner $this_viewModel;

  public HomeViewModelProvider(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
    // super(0) gives the lambda an arity of zero, matching invoke's empty parameter list.
    super(0);
    this.$this_viewModel = owner;
    this.$qualifier = qualifier;
    this.$parameters = parameters;
  }

  @Override
  public HomeViewModel invoke() {
    androidx.lifecycle.LifecycleOwner owner = this.$this_viewModel;
    org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
    kotlin.jvm.functions.Function0 parameters = this.$parameters;
    // The owner must also be a ViewModelStoreOwner, or the cast fails. HomeFragment passes itself,
    // with a null qualifier and null parameters.
    return (HomeViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) owner, qualifier, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), parameters);
  }
}
