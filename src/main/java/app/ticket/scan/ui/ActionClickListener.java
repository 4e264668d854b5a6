/*
 * Routes clicks from the ticket verification screen's buttons to the fragment held in target,
 * choosing the behaviour from the integer action code given at construction, so one class serves
 * four buttons, each built with its own code.
 */
package app.ticket.scan.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Codes 0 and 1 both go through the activity's back dispatcher, so an enabled
            // back-press callback on the fragment can intercept either of them.
            case 0:
                ComponentActivity activity = ((VerifyTicketFragment) this.target).requireActivity();
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                dispatcher.onBackPressed();
                return;
            case 1:
                ComponentActivity activity2 = ((VerifyTicketFragment) this.target).requireActivity();
                OnBackPressedDispatcher dispatcher2 = activity2.getOnBackPressedDispatcher();
                dispatcher2.onBackPressed();
                return;
            case 2:
                VerifyTicketFragment.useTicket((VerifyTicketFragment) this.target);
                return;
            case 3:
                VerifyTicketFragment.clearBackStack((VerifyTicketFragment) this.target);
                return;
            // Any other code throws NullPointerException, because throwing null raises it.
            default:
                throw null;
        }
    }
}
