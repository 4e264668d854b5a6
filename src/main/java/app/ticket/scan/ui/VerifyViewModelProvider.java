package app.ticket.scan.ui;

/**
 * Function0 used as the lazy initializer for VerifyTicketFragment's view model.
 */
public final class VerifyViewModelProvider extends kotlin.jvm.internal.Lambda<VerifyTicketViewModel> implements kotlin.jvm.functions.Function0<VerifyTicketViewModel> {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final kotlin.jvm.functions.Function0 parameters;

    /**
     * Only owner is kept; qualifier and parameters are stored as null whatever is passed, so every
     * lookup uses no qualifier and no parameters.
     */
    public VerifyViewModelProvider(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public VerifyTicketViewModel invoke() {
        // Asks Koin for the VerifyTicketViewModel scoped to the owner's ViewModelStore, so the
        // qrcode set on it survives repeated lookups for the same owner.
        return (VerifyTicketViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) this.owner, this.qualifier, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VerifyTicketViewModel.class), this.parameters);
    }
}
