package tw.norbelix.ticket.feature.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import tw.norbelix.ticket.R;

/**
 * The terms a store agrees to before it enters its store or account data: next is enabled only
 * while the agreement box is ticked, and hands on to nextClickListener; close only dismisses.
 */
public final class AgreeFragment extends DialogFragment {
    public DialogInterface.OnClickListener nextClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Next starts in the enabled state the layout gives it; only the check box changes that
        // state.
        final Button next = view.findViewById(R.id.but_next);
        ((CompoundButton) view.findViewById(R.id.check_agree)).setOnCheckedChangeListener(
                (buttonView, isChecked) -> next.setEnabled(isChecked));
        view.findViewById(R.id.but_close).setOnClickListener(v -> dismiss());
        next.setOnClickListener(v -> {
            // The terms close first, then the listener runs. Close never reaches the listener.
            dismiss();
            // With no listener set, next only dismisses.
            if (nextClickListener != null) {
                nextClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
    }
}
