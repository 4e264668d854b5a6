/*
 * One click-listener class serves three LoginFragment controls, chosen by the action code given at
 * construction.
 */
package app.account;

import app.ui.base.BaseFragment;
import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

public final class LoginClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final java.lang.Object fragment;
    
    public LoginClickListener(int action, java.lang.Object fragment) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
public final void onClick(android.view.View l) {
        // Codes as wired in LoginFragment.onViewCreated: 0 is the forget-password link, 1 the
        // sign-in button and 2 the mail icon. Any other code reaches throw null and fails with a
        // NullPointerException.
        int ordinal = action;
        if(ordinal != 0) {
            if(ordinal != 1) {
                if(ordinal == 2) {
                    LoginFragment fragment = ((LoginFragment) this.fragment);
                    // Starts BusinessServiceActivity as a separate activity rather than swapping
                    // fragments.
                    fragment.startActivity(new android.content.Intent(fragment.requireContext(), BusinessServiceActivity.class));
                    return;
                }
                throw null;
            }
            LoginFragment.attemptLogin((LoginFragment) fragment);
            return;
        }
        LoginFragment fragment = (LoginFragment) this.fragment;
        BaseFragment.openFragment(fragment, new ForgetFragment(), true);
        
        
    }
}
