package app.account;

/**
 * Lazily resolves the RegisterViewModel for the owner, with no qualifier and no parameters.
 */
public final class RegisterViewModelFactory extends y.r.c.i implements y.r.b.a<RegisterViewModel> {
    public final r.o.k owner;
    public final b0.b.c.m.a qualifier = null;
    public final y.r.b.a parameters = null;
    
    public RegisterViewModelFactory(r.o.k owner, b0.b.c.m.a n, y.r.b.a n2) {
        super(0);
        this.owner = owner;
    }
    
    @Override()
public RegisterViewModel invoke() {
        r.o.k owner = this.owner;
        b0.b.c.m.a n = qualifier;
        y.r.b.a n2 = parameters;
        java.lang.Object J = v.a.u.a.J(owner, y.r.c.o.a(RegisterViewModel.class), n, n2);
        
        return (RegisterViewModel) J;
    }
}
