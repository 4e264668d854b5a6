package app.ticket.scan.ui;

/**
 * Hides the loading dialog once the use request ends, whatever its result.
 */
public final class UseTicketFinally implements io.reactivex.functions.Action {
    public final VerifyTicketFragment fragment;

    public UseTicketFinally(VerifyTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only the dialog is handled here; results are handled by UseTicketSuccess and
        // UseTicketFailure.
        fragment.dismissLoading();
    }
}
