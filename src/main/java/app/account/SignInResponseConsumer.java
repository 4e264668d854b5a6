/*
 * Routes the user after a sign-in from the register screen, based on LoginModel.status.
 */
package app.account;

import app.home.HomeFragment;
import app.ui.base.BaseFragment;
import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.LoginModel;

public final class SignInResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public final RegisterFragment fragment;
    public final java.lang.String email;
    
    public SignInResponseConsumer(RegisterFragment fragment, java.lang.String email) {
        super();
        this.fragment = fragment;
        this.email = email;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        LoginModel it = (LoginModel) p0;
        // Status 1 shows the account-not-verified dialog with NavigateClickListener. Any other
        // value, such as 0, pops the top back-stack entry and then opens HomeFragment.
        if(it.status != 1) {
            RegisterFragment fragment = this.fragment;
            fragment.getParentFragmentManager().popBackStack();
            BaseFragment.openFragment(fragment, new HomeFragment(), true);
        }
        else {
            RegisterFragment fragment = this.fragment;
            BaseFragment.showDialogResOrDefault(fragment, R.string.account_not_verified, 0, new NavigateClickListener(this), null);
        }
    }
}
