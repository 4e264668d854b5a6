package app.home;

import y.r.c.o;

// Lazily resolves the home view model for the given owner.
public final class HomeViewModelProvider extends y.r.c.i implements y.r.b.a<HomeViewModel> {
  public final y.r.b.a $parameters;
  public final b0.b.c.m.a $qualifier;
  public final r.o.k $this_viewModel;

  public HomeViewModelProvider(r.o.k owner, b0.b.c.m.a qualifier, y.r.b.a parameters) {
    super(0);
    this.$this_viewModel = owner;
    this.$qualifier = null;
    this.$parameters = null;
  }

  @Override
  public HomeViewModel invoke() {
    r.o.k owner = this.$this_viewModel;
    b0.b.c.m.a qualifier = this.$qualifier;
    y.r.b.a parameters = this.$parameters;
    return (HomeViewModel) v.a.u.a.J(owner, o.a(HomeViewModel.class), qualifier, parameters);
  }
}
