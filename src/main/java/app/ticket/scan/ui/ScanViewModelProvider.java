package app.ticket.scan.ui;

/**
 * Same lookup as VerifyViewModelProvider, for ScanViewModel; the qualifier and parameters are
 * dropped.
 */
public final class ScanViewModelProvider extends y.r.c.i implements y.r.b.a<ScanViewModel> {
    public final r.o.k owner;
    public final b0.b.c.m.a qualifier;
    public final y.r.b.a parameters;

    public ScanViewModelProvider(r.o.k owner, b0.b.c.m.a qualifier, y.r.b.a parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public ScanViewModel invoke() {
        return (ScanViewModel) v.a.u.a.J(this.owner, y.r.c.o.a(ScanViewModel.class), this.qualifier, this.parameters);
    }
}
