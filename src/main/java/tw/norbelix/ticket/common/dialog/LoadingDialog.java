package tw.norbelix.ticket.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import y.r.c.h;

/**
 * 載入中對話框
 */
public final class LoadingDialog extends r.l.d.c {

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(tw.norbelix.ticket.R.layout.dialog_loading, container, false);
        } else {
            h.f("inflater");
            throw null;
        }
    }

    @Override
    public void T() {
        super.T();
    }

    @Override
    public Dialog F0(Bundle savedInstanceState) {
        Dialog dialog = super.F0(savedInstanceState);
        h.b(dialog, "super.onCreateDialog(savedInstanceState)");
        // The title bar is turned off before the dialog's content is set up; asking for a window
        // feature after that point is rejected by the platform.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // A transparent window background lets the loading layout show without the default dialog
        // frame.
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
