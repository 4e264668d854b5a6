package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import r.b.k.h;
import r.l.d.q_2;
import r.l.d.z_2;

import tw.norbelix.ticket.common.dialog.LoadingDialog;
import tw.norbelix.ticket.common.dialog.MessageDialog;

/**
 * Base activity: fragment transactions, loading and message dialogs, and back dispatch;
 * disposables are disposed in onDestroy.
 */
public abstract class BaseActivity extends h {
    public final v.a.p.a disposables = new v.a.p.a();
    public boolean loading;

    /**
     * Mask bit 2 defaults addToBackStack to true, bit 4 the container to getContainerId(); a
     * container id of 0 makes the call do nothing.
     */
    public static void addFragment$default(BaseActivity baseActivity, Fragment fragment, boolean addToBackStack, int containerId, int mask, Object obj) {
        if ((mask & 2) != 0) {
            addToBackStack = true;
        }
        if ((mask & 4) != 0) {
            containerId = baseActivity.getContainerId();
        }
        if (containerId != 0) {
            q_2 fragmentManager = baseActivity.C();
            if (fragmentManager == null) {
                throw null;
            }
            z_2 transaction = new r.l.d.a(fragmentManager);
            // The fragment's tag is used for both the transaction and the back-stack name.
            transaction.i(containerId, fragment, v.a.u.a.I(fragment));
            if (addToBackStack) {
                transaction.c(v.a.u.a.I(fragment));
            }
            transaction.e();
        }
    }

    /**
     * Hides old and adds fragment on top instead of removing old. Mask bit 4 defaults
     * addToBackStack to true, bit 8 the container.
     */
    public static void replaceFragment$default(BaseActivity baseActivity, Fragment fragment, Fragment old, boolean addToBackStack, int containerId, int mask, Object obj) {
        if ((mask & 4) != 0) {
            addToBackStack = true;
        }
        if ((mask & 8) != 0) {
            containerId = baseActivity.getContainerId();
        }
        if (old == null) {
            y.r.c.h.f("old");
            throw null;
        }
        if (containerId != 0) {
            q_2 fragmentManager = baseActivity.C();
            if (fragmentManager == null) {
                throw null;
            }
            r.l.d.a transaction = new r.l.d.a(fragmentManager);
            // The old fragment is hidden, so it has to belong to this activity's manager.
            q_2 oldManager = old.v_3;
            if (oldManager != null && oldManager != transaction.r_3) {
                throw new IllegalStateException(s.a.a.a.a.q("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                        .append(old.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // Op 4 hides the old fragment, keeping its state for a back-stack pop.
            transaction.b(new z_2.a(4, old));
            transaction.h(containerId, fragment, null, 1);
            if (addToBackStack) {
                transaction.c(v.a.u.a.I(fragment));
            }
            transaction.d();
        }
    }

    /**
     * Mask bit 1 selects the support fragment manager; without it the manager is null and the call
     * throws.
     */
    public static void showLoading$default(BaseActivity baseActivity, q_2 fragmentManager, int mask, Object obj) {
        q_2 manager;
        if ((mask & 1) != 0) {
            manager = baseActivity.C();
            y.r.c.h.b(manager, "supportFragmentManager");
        } else {
            manager = null;
        }
        if (manager == null) {
            y.r.c.h.f("fragmentManger");
            throw null;
        }
        // The loading flag stops a second dialog while one is showing; dismissLoading resets it.
        if (!baseActivity.loading) {
            baseActivity.loading = true;
            LoadingDialog loadingDialog = new LoadingDialog();
            // The loading dialog is made non-cancelable.
            loadingDialog.H0(false);
            v.a.u.a.y(loadingDialog, manager, "LoadingDialog");
        }
    }

    public final void showMessageDialog(String title, String message, View.OnClickListener firstListener, View.OnClickListener secondListener) {
        if (title == null) {
            y.r.c.h.f("title");
            throw null;
        } else if (message != null) {
            MessageDialog create = MessageDialog.Companion.create(MessageDialog.Companion, title, message, null, null, firstListener, secondListener, 12);
            q_2 fragmentManager = C();
            y.r.c.h.b(fragmentManager, "supportFragmentManager");
            v.a.u.a.y(create, fragmentManager, v.a.u.a.I(create));
        } else {
            y.r.c.h.f("message");
            throw null;
        }
    }

    /**
     * Only message is passed through; title becomes "" with mask bit 1 and otherwise null, which
     * throws, and both listeners are dropped.
     */
    public static void showMessageDialog$default(BaseActivity baseActivity, String title, String message, View.OnClickListener firstListener, View.OnClickListener secondListener, int mask, Object obj) {
        int firstListenerMask = mask & 4;
        int secondListenerMask = mask & 8;
        baseActivity.showMessageDialog((mask & 1) != 0 ? "" : null, message, null, null);
    }

    /**
     * The flag is cleared even when no dialog is found, so a later showLoading can show again.
     */
    public final void dismissLoading() {
        this.loading = false;
        Fragment target = C().I("LoadingDialog");
        if (target != null) {
            y.r.c.h.b(target, "target");
            if (target.E() && (target instanceof r.l.d.c)) {
                ((r.l.d.c) target).D0();
            }
        }
    }

    /**
     * Default 0 means no container, so the default-container fragment helpers do nothing unless
     * overridden.
     */
    public int getContainerId() {
        return 0;
    }

    public abstract int getLayoutResId();

    /**
     * A null message shows nothing; the dialog has an empty title.
     */
    public final void showErrorMessage(String message) {
        if (message != null) {
            MessageDialog create = MessageDialog.Companion.create(MessageDialog.Companion, "", message, null, null, null, null, 48);
            q_2 fragmentManager = C();
            y.r.c.h.b(fragmentManager, "supportFragmentManager");
            v.a.u.a.y(create, fragmentManager, v.a.u.a.I(create));
        }
    }

    @Override
    public void onBackPressed() {
        q_2 fragmentManager = C();
        y.r.c.h.b(fragmentManager, "supportFragmentManager");
        List<Fragment> fragments = fragmentManager.M();
        y.r.c.h.b(fragments, "supportFragmentManager.fragments");
        // The first fragment whose handleBack returns true stops dispatch; otherwise the default
        // back behaviour runs.
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if ((fragment instanceof BackPressHandler) && ((BackPressHandler) fragment).handleBack()) {
                    return;
                }
            }
        }
        i_3.a();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutResId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.d();
    }
}
