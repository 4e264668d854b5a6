/*
 * Supplies the store info view model on first use by asking Koin for a StoreInfoViewModel through
 * the owner's view model store.
 */
package app.store.apply;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 视图模型提供程序
 */
public final class StoreInfoViewModelProvider extends Lambda<StoreInfoViewModel> implements Function0<StoreInfoViewModel> {
    public final androidx.lifecycle.LifecycleOwner $this_inject;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;

    public StoreInfoViewModelProvider(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = owner;
        // Qualifier and parameters are stored as null regardless of the arguments, so the request
        // carries neither.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final StoreInfoViewModel invoke() {
        androidx.lifecycle.LifecycleOwner owner = this.$this_inject;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The owner is cast to ViewModelStoreOwner here, so it must implement both interfaces; a
        // Fragment does.
        return (StoreInfoViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) owner, qualifier, null, Reflection.getOrCreateKotlinClass(StoreInfoViewModel.class), parameters);
    }
}
