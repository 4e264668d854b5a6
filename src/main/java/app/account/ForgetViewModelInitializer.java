package app.account;

public final class ForgetViewModelInitializer extends y.r.c.i implements y.r.b.a<ResetViewModel> {
  public final r.o.k owner;

  public final b0.b.c.m.a qualifier;

  public final y.r.b.a parameters;

  public ForgetViewModelInitializer(r.o.k owner, b0.b.c.m.a qualifier, y.r.b.a parameters) {
		super(0);
		this.owner = owner;
		// The given qualifier and parameters are ignored; both stay null.
		this.qualifier = null;
		this.parameters = null;
	}

	@Override
	public ResetViewModel invoke() {
		r.o.k owner = this.owner;
		b0.b.c.m.a qualifier = this.qualifier;
		y.r.b.a parameters = this.parameters;
		return (ResetViewModel) v.a.u.a.J(owner, y.r.c.o.a(ResetViewModel.class), qualifier,
				parameters);
	}
}
