/*
 * Rx Action that calls dismissLoading on the ForgetFragment it was built with.
 */
package app.account;

public final class HideLoadingAction implements io.reactivex.functions.Action {
    public final ForgetFragment fragment;
    
    public HideLoadingAction(ForgetFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public final void run() {
        fragment.dismissLoading();
    }
}
