package app.ticket.scan.ui;

import tw.norbelix.ticket.repo.remote.model.UseTicket;

/**
 * The ticket is written off: back no longer asks first, and the server's message is shown; its
 * button leaves the verify and scan screens.
 */
public final class UseTicketSuccess<T> implements io.reactivex.functions.Consumer<T> {
    public final VerifyTicketFragment fragment;

    public UseTicketSuccess(VerifyTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T result) {
        // Disabled before the dialog shows, so leaving no longer asks about a ticket already
        // written off.
        fragment.backPressCallback.setEnabled(false);
        VerifyTicketFragment.getBaseActivity(fragment).showMessageDialog("", ((UseTicket) result).writeOffMessage,
                new ActionClickListener(3, fragment), null);
    }
}
