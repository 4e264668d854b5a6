package app.account;

/**
 * Lazily resolves the LoginViewModel for the owner, with no qualifier and no parameters.
 */
public final class LoginViewModelFactory extends y.r.c.i implements y.r.b.a<LoginViewModel> {
    public final r.o.k owner;
    public final b0.b.c.m.a qualifier = null;
    public final y.r.b.a parameters = null;
    
    public LoginViewModelFactory(r.o.k owner, b0.b.c.m.a n, y.r.b.a n2) {
        super(0);
        this.owner = owner;
    }
    
    @Override()
public LoginViewModel invoke() {
        r.o.k owner = this.owner;
        b0.b.c.m.a n = qualifier;
        y.r.b.a n2 = parameters;
        java.lang.Object J = v.a.u.a.J(owner, y.r.c.o.a(LoginViewModel.class), n, n2);
        
        return (LoginViewModel) J;
    }
}
