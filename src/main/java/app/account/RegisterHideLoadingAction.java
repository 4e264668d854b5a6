/*
 * Rx Action run by doAfterTerminate in attemptRegister; it calls dismissLoading on the register
 * fragment.
 */
package app.account;

public final class RegisterHideLoadingAction implements io.reactivex.functions.Action {
    public final RegisterFragment fragment;
    
    public RegisterHideLoadingAction(RegisterFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public final void run() {
        fragment.dismissLoading();
    }
}
