/*
 * Base for screens that inflate the layout a subclass names and place fragments into the container
 * it names. It keeps at most one loading dialog on screen, tracked by the loading flag and found
 * again by its tag when dismissed. Back presses go to attached fragments first, then to the
 * default dispatcher, and subscriptions in disposables are cleared on destroy.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import tw.norbelix.ticket.common.dialog.LoadingDialog;
import tw.norbelix.ticket.common.dialog.MessageDialog;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Subscriptions tied to this activity's life; onDestroy clears them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True from showLoading until dismissLoading; stops a second dialog being shown while one is
     * up.
     */
    public boolean loading;

    /**
     * Mask bit 2 defaults addToBackStack to true and bit 4 defaults containerId to
     * getContainerId(); other values pass through.
     */
    public static void addFragment$default(BaseActivity baseActivity, Fragment fragment, boolean addToBackStack, int containerId, int mask, Object obj) {
        if ((mask & 2) != 0) {
            addToBackStack = true;
        }
        if ((mask & 4) != 0) {
            containerId = baseActivity.getContainerId();
        }
        // A container id of 0, which the base getContainerId returns, makes the call do nothing,
        // so a subclass must override it for fragments to appear.
        if (containerId != 0) {
            FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
            if (fragmentManager == null) {
                throw null;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Replaces whatever is in the container, tagged with the fragment's simple class name;
            // the same name labels the back stack entry.
            transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
        }
    }

    /**
     * Mask bit 4 defaults addToBackStack to true and bit 8 defaults containerId to
     * getContainerId().
     */
    public static void replaceFragment$default(BaseActivity baseActivity, Fragment fragment, Fragment old, boolean addToBackStack, int containerId, int mask, Object obj) {
        if ((mask & 4) != 0) {
            addToBackStack = true;
        }
        if ((mask & 8) != 0) {
            containerId = baseActivity.getContainerId();
        }
        // The old fragment is checked before the container id, so a null fails even when the call
        // would otherwise do nothing.
        if (old == null) {
            Intrinsics.checkNotNullParameter(null, "old");
            throw null;
        }
        if (containerId != 0) {
            FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
            if (fragmentManager == null) {
                throw null;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The old fragment is hidden, so it has to belong to this activity's manager.
            // hide throws for one attached to a different FragmentManager.
            // Op 4 hides the old fragment, keeping its state for a back-stack pop.
            transaction.hide(old);
            // Adds rather than replaces, so both fragments stay in the container with only the new
            // one visible; no tag is given, unlike addFragment.
            transaction.add(containerId, fragment);
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
        }
    }

    /**
     * Mask bit 1 selects the support fragment manager; without it the given one is used, and a null
     * throws.
     */
    public static void showLoading$default(BaseActivity baseActivity, FragmentManager fragmentManager, int mask, Object obj) {
        FragmentManager manager;
        if ((mask & 1) != 0) {
            manager = baseActivity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        } else {
            manager = fragmentManager;
        }
        if (manager == null) {
            Intrinsics.checkNotNullParameter(null, "fragmentManger");
            throw null;
        }
        // Only the first call shows a dialog; later calls do nothing until dismissLoading resets
        // the flag.
        if (!baseActivity.loading) {
            baseActivity.loading = true;
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(false);
            // Not cancelable, and this tag is the one dismissLoading looks up, so only that method
            // removes it.
            loadingDialog.show(manager, "LoadingDialog");
        }
    }

    /**
     * Shows the loading dialog on the support fragment manager.
     */
    public final void showLoading() {
        showLoading$default(this, null, 1, null);
    }

    /**
     * Title and message must be non-null; the dialog is shown with its class's simple name as tag.
     */
    public final void showMessageDialog(String title, String message, View.OnClickListener firstListener, View.OnClickListener secondListener) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        } else if (message != null) {
            MessageDialog create = MessageDialog.Companion.create(MessageDialog.Companion, title, message, null, null, firstListener, secondListener, 12);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            create.show(fragmentManager, create.getClass().getSimpleName());
        } else {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
    }

    /**
     * Mask bit 1 defaults the title to "", bits 4 and 8 the listeners to null; otherwise the
     * caller's values are passed through.
     */
    public static void showMessageDialog$default(BaseActivity baseActivity, String title, String message, View.OnClickListener firstListener, View.OnClickListener secondListener, int mask, Object obj) {
        int firstListenerMask = mask & 4;
        int secondListenerMask = mask & 8;
        // Example: mask 5 passes "" as the title and null as the first listener while keeping the
        // second.
        baseActivity.showMessageDialog((mask & 1) != 0 ? "" : title, message, firstListenerMask != 0 ? null : firstListener,
                secondListenerMask != 0 ? null : secondListener);
    }

    /**
     * Resets the flag first, so a later showLoading works even if no dialog is found.
     */
    public final void dismissLoading() {
        this.loading = false;
        Fragment target = getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (target != null) {
            Intrinsics.checkExpressionValueIsNotNull(target, "target");
            // Only an attached dialog fragment is dismissed; a tagged fragment that is not added
            // is left alone.
            if (target.isAdded() && (target instanceof DialogFragment)) {
                ((DialogFragment) target).dismiss();
            }
        }
    }

    public int getContainerId() {
        return 0;
    }

    public abstract int getLayoutResId();

    /**
     * A null message shows nothing; the dialog always has an empty title.
     */
    public final void showErrorMessage(String message) {
        if (message != null) {
            MessageDialog create = MessageDialog.Companion.create(MessageDialog.Companion, "", message, null, null, null, null, 48);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            create.show(fragmentManager, create.getClass().getSimpleName());
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        List<Fragment> fragments = fragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragments, "supportFragmentManager.fragments");
        // Fragments are asked in manager order and the first that returns true consumes the press;
        // the rest are not asked, and if none does the default back handling runs.
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if ((fragment instanceof BackPressHandler) && ((BackPressHandler) fragment).handleBack()) {
                    return;
                }
            }
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getLayoutResId is called here, before any subclass code that follows super.onCreate, so
        // it must not depend on that code.
        setContentView(getLayoutResId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes every held subscription, so none outlives the activity.
        this.disposables.clear();
    }
}
