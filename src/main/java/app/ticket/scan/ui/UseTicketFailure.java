package app.ticket.scan.ui;

/**
 * Shows why the ticket could not be used; the verify screen stays so the store can try again.
 */
public final class UseTicketFailure<T> implements io.reactivex.functions.Consumer<T> {
    public final VerifyTicketFragment fragment;

    public UseTicketFailure(VerifyTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T error) {
        // backPressCallback is left as it was, so back still asks first.
        fragment.showError2((Throwable) error, null);
    }
}
