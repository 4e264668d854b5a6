package app.ticket.scan.ui;

/**
 * Shows why the scanned code could not be verified; closing the message lets the next code
 * through.
 */
public final class VerifyTicketFailure<T> implements io.reactivex.functions.Consumer<T> {
    public final ScanFragment fragment;

    public VerifyTicketFailure(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T error) {
        // scanned is cleared only when the message is closed, so no new code is taken while it
        // shows.
        ScanFragment.showError(fragment, (Throwable) error, view -> fragment.scanned = false);
    }
}
