package unnamed;

import android.widget.Toast;

import app.account.AuthorizeFragment;

import tw.norbelix.ticket.R;

import io.reactivex.functions.Action;

/**
 * kind 0 hides the loading indicator and kind 1 toasts that the code was resent. Other kinds throw
 * NullPointerException. target must be an AuthorizeFragment.
 */
public final class ResendCodeRunnable implements Action {

    public final Object target;
    public final int kind;

    public ResendCodeRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((AuthorizeFragment) target).dismissLoading();
                break;
            }
            case 1: {
                Toast.makeText(((AuthorizeFragment) target).requireContext(),
                        R.string.authorize_code_resent,
                        Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
