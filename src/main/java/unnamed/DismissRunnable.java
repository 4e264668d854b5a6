/*
 * Dispatches on kind against a StoreDetailFragment target: 0 calls dismissLoading and 1 passes the
 * fragment to handleCompletion. Other kinds throw NullPointerException, and a target of another
 * type fails the cast with ClassCastException.
 */
package unnamed;

import app.store.apply.StoreDetailFragment;

import v.a.r.a;

public final class DismissRunnable implements a {

    public final Object target;
    public final int kind;


    public DismissRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((StoreDetailFragment) target).dismissLoading();
                break;
            }
            case 1: {
                StoreDetailFragment.handleCompletion(((StoreDetailFragment) target));
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
