/*
 * Gives each store application status a code, a label string, a background color resource and a
 * text color, and applyStyle writes all three onto a TextView.
 */
package tw.norbelix.ticket.enum_;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Keep;

import tw.norbelix.ticket.R;

/**
 * 店家申請狀態
 */
public enum StoreStatus {
    /**
     * The codes don't follow declaration order (PASS is 1, NOT_SEND is 4), so ordinal() can't
     * stand in for code.
     */
    NOT_SEND(4, R.string.apply_not_send, R.color.gray_1, Color.BLACK),
    SEND(3, R.string.apply_send, R.color.green, Color.WHITE),
    PASS(1, R.string.apply_success, R.color.purple, Color.WHITE),
    REJECT(2, R.string.apply_failure, R.color.font_red, Color.WHITE);

    public final int code;
    @Keep
    public final int stringResId;
    @Keep
    public final int bgResId;
    @Keep
    public final int fontResId;

    StoreStatus(int code, int stringResId, int bgResId, int fontResId) {
        this.code = code;
        this.stringResId = stringResId;
        this.bgResId = bgResId;
        this.fontResId = fontResId;
    }

    public final void applyStyle(TextView textView) {
        textView.setText(textView.getContext().getString(stringResId));
        textView.setBackgroundResource(bgResId);
        // fontResId holds a color value such as Color.WHITE rather than a resource id, so it goes
        // straight to setTextColor.
        textView.setTextColor(fontResId);
    }
}
