package app.account;

public final class AuthorizeViewModelInitializer extends y.r.c.i implements y.r.b.a<AccountViewModel> {
  public final r.o.k owner;

  public final b0.b.c.m.a qualifier;

  public final y.r.b.a parameters;

  public AuthorizeViewModelInitializer(r.o.k owner, b0.b.c.m.a qualifier, y.r.b.a parameters) {
		super(0);
		this.owner = owner;
		// The qualifier and parameter arguments are ignored; both fields are always null.
		this.qualifier = null;
		this.parameters = null;
	}

	@Override
	public AccountViewModel invoke() {
		r.o.k owner = this.owner;
		b0.b.c.m.a qualifier = this.qualifier;
		y.r.b.a parameters = this.parameters;
		// The view model is resolved by owner and class with no qualifier.
		return (AccountViewModel) v.a.u.a.J(owner, y.r.c.o.a(AccountViewModel.class), qualifier,
				parameters);
	}
}
