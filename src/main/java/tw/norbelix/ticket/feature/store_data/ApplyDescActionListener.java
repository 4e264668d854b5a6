/*
 * One click listener class serves both buttons of ApplyDescFragment and picks its behaviour from
 * the action code given at construction. The fragment is held as Object and cast on each click.
 */
package tw.norbelix.ticket.feature.store_data;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyDescActionListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    // action 0 dismisses the dialog and passes a back press to the activity, action 1 only dismisses it
    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        if (currentAction != 0) {
            if (currentAction == 1) {
                ((ApplyDescFragment) this.fragment).dismiss();
            } else {
                // Any code other than 0 or 1 makes throw null raise a NullPointerException.
                throw null;
            }
        } else {
            ((ApplyDescFragment) this.fragment).dismiss();
            // requireActivity throws if the fragment is no longer attached to an activity.
            ComponentActivity activity = ((ApplyDescFragment) this.fragment).requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            // The back press goes to the activity's dispatcher, which runs its registered
            // callbacks or, if there are none, the activity's default back handling.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }

    }

    public ApplyDescActionListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
