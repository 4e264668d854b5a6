/*
 * Runs one of two actions on an AccountDataFragment, chosen by kind: 0 calls dismissLoading and 1
 * passes the fragment to showUpdateSuccess. Any other kind throws NullPointerException, and a
 * target of another type fails with ClassCastException.
 */
package unnamed;

import app.store.writeoff.AccountDataFragment;

import v.a.r.a;

public final class ActionRunnable implements a {

    public final Object target;
    public final int kind;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((AccountDataFragment) target).dismissLoading();
                break;
            }
            case 1: {
                AccountDataFragment.showUpdateSuccess((AccountDataFragment) target);
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
