/*
 * Dispatches clicks by an id fixed at construction. Id 0 goes back through the activity's
 * back-pressed dispatcher, and id 1 runs saveStore on the target fragment.
 */
package app.store.apply;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * 點擊事件
 */
public final class ClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $this;

    public ClickListener(int i, Object obj) {
        this.$id = i;
        this.$this = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            ComponentActivity activity = ((ApplyStoreFragment) this.$this).requireActivity();
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (i == 1) {
            ApplyStoreFragment.saveStore((ApplyStoreFragment) this.$this);
        } else {
            // Any other id throws a NullPointerException.
            throw null;
        }
    }
}
