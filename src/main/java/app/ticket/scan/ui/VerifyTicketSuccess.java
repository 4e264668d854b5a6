package app.ticket.scan.ui;

import tw.norbelix.ticket.repo.remote.model.VerifyTicket;

/**
 * Opens the verify screen with the server's answer for the scanned ticket.
 */
public final class VerifyTicketSuccess<T> implements io.reactivex.functions.Consumer<T> {
    public final ScanFragment fragment;

    public VerifyTicketSuccess(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T ticket) {
        // The cast throws if the stream emits anything other than a VerifyTicket.
        ScanFragment.navigateToVerify(fragment, (VerifyTicket) ticket);
    }
}
