package unnamed;

import app.account.AuthorizeFragment;
import app.ui.base.BaseFragment;

import tw.norbelix.ticket.R;

import io.reactivex.functions.Action;

/**
 * kind 0 hides the loading indicator and kind 1 shows the success dialog. Any other kind throws
 * NullPointerException. target must be an AuthorizeFragment.
 */
public final class AuthorizeRunnable implements Action {

    public final Object target;
    public final int kind;

    public AuthorizeRunnable(int kind, Object target) {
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
                AuthorizeFragment fragment = (AuthorizeFragment) target;
                // A click on the success dialog goes to retryClickListener.
                BaseFragment.showDialogResOrDefault(fragment, R.string.authorize_success, 0, fragment.retryClickListener, null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
