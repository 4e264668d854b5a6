package app.ticket.scan.ui;

/**
 * Hides the loading dialog once the verify request ends, whatever its result.
 */
public final class VerifyTicketFinally implements io.reactivex.functions.Action {
    public final ScanFragment fragment;

    public VerifyTicketFinally(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The same as UseTicketFinally, but for the scan screen's verify request.
        fragment.dismissLoading();
    }
}
