/*
 * Click listener for both RegisterFragment buttons, selected by action code. 0 (sign-in button)
 * logs in with the entered credentials and 1 (register button) submits a registration. Any other
 * code throws a NullPointerException through throw null.
 */
package app.account;

public final class RegisterClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final java.lang.Object fragment;
    
    public RegisterClickListener(int action, java.lang.Object fragment) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
public final void onClick(android.view.View l) {
        int ordinal = action;
        if(ordinal != 0) {
            if(ordinal == 1) {
                RegisterFragment.attemptRegister((RegisterFragment) fragment);
                return;
            }
            throw null;
        }
        RegisterFragment.attemptLogin((RegisterFragment) fragment);
        
    }
}
