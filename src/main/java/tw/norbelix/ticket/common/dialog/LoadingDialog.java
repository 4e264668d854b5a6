/*
 * A loading dialog fragment that inflates dialog_loading as its content and removes the default
 * title bar and window background, so only the layout shows.
 */
package tw.norbelix.ticket.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

/**
 * 載入中對話框
 */
public final class LoadingDialog extends androidx.fragment.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater goes to the Intrinsics check, which throws, so the throw after it never
        // runs.
        if (inflater != null) {
            return inflater.inflate(tw.norbelix.ticket.R.layout.dialog_loading, container, false);
        } else {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        // The title feature must be requested before the dialog's content is set, which is why it
        // happens here. The transparent background lets the layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
