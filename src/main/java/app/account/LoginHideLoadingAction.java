package app.account;

/**
 * Hides the login screen's loading indicator once the version check ends.
 */
public final class LoginHideLoadingAction implements v.a.r.a {
    public final LoginFragment fragment;
    
    public LoginHideLoadingAction(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public final void run() {
        fragment.hideLoading();
    }
}
