package app.ticket.scan.ui;

/**
 * Function0 used as the lazy initializer for ScanFragment's view model.
 */
public final class ScanViewModelProvider extends kotlin.jvm.internal.Lambda<ScanViewModel> implements kotlin.jvm.functions.Function0<ScanViewModel> {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final kotlin.jvm.functions.Function0 parameters;

    /**
     * Only owner is kept; qualifier and parameters are stored as null whatever is passed, so every
     * lookup uses no qualifier and no parameters.
     */
    public ScanViewModelProvider(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public ScanViewModel invoke() {
        // Asks Koin for the ScanViewModel scoped to the owner's ViewModelStore, so repeated calls
        // for the same owner return the same instance.
        return (ScanViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) this.owner, this.qualifier, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanViewModel.class), this.parameters);
    }
}
