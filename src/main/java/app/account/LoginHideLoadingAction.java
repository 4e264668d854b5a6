/*
 * Rx Action used as doFinally in checkAppVersion; it calls dismissLoading on the login fragment
 * once the version check ends.
 */
package app.account;

public final class LoginHideLoadingAction implements io.reactivex.functions.Action {
    public final LoginFragment fragment;
    
    public LoginHideLoadingAction(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public final void run() {
        fragment.dismissLoading();
    }
}
