package app.account;

public final class CompleteRunnable implements io.reactivex.functions.Action {
  public final RegisterFragment fragment;

  public CompleteRunnable(RegisterFragment registerFragment) {
		this.fragment = registerFragment;
	}

	@Override
	public final void run() {
		// Hides the loading indicator; the register screen stays open.
		this.fragment.dismissLoading();
	}
}
