package app.ticket.scan.ui;

/**
 * Resolves the VerifyTicketViewModel scoped to owner; the qualifier and parameters passed in are
 * discarded and stored as null.
 */
public final class VerifyViewModelProvider extends y.r.c.i implements y.r.b.a<VerifyTicketViewModel> {
    public final r.o.k owner;
    public final b0.b.c.m.a qualifier;
    public final y.r.b.a parameters;

    public VerifyViewModelProvider(r.o.k owner, b0.b.c.m.a qualifier, y.r.b.a parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public VerifyTicketViewModel invoke() {
        return (VerifyTicketViewModel) v.a.u.a.J(this.owner, y.r.c.o.a(VerifyTicketViewModel.class), this.qualifier, this.parameters);
    }
}
