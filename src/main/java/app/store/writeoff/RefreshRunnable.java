package app.store.writeoff;

public final class RefreshRunnable implements io.reactivex.functions.Action {

    public final TicketRecordFragment owner;

    public RefreshRunnable(TicketRecordFragment ticketRecordFragment) {
        this.owner = ticketRecordFragment;
    }
    
    /**
     * Despite the class name, running it only calls dismissLoading on the owner.
     */
    @Override
    public final void run() {
        this.owner.dismissLoading();
    }
}
