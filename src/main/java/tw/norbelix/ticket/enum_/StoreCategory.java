/*
 * Lists store categories, each with a numeric code, a string resource for its label and a flag for
 * whether it can be selected.
 */
package tw.norbelix.ticket.enum_;

import androidx.annotation.Keep;

import tw.norbelix.ticket.R;

public enum StoreCategory {

    /**
     * The codes are distinct powers of two from 1 to 4096, so several categories fit in one int
     * without overlap, for example 1 | 4 | 128 = 133.
     */
    CATEGORY_1(1, R.string.category_1, true),
    CATEGORY_2(2, R.string.category_2, true),
    CATEGORY_4(4, R.string.category_4, false),
    CATEGORY_8(8, R.string.category_8, false),
    CATEGORY_16(16, R.string.category_16, false),
    CATEGORY_32(32, R.string.category_32, false),
    CATEGORY_64(64, R.string.category_64, false),
    CATEGORY_128(128, R.string.category_128, true),
    CATEGORY_256(256, R.string.category_256, true),
    CATEGORY_512(512, R.string.category_512, true),
    CATEGORY_1024(1024, R.string.category_1024, true),
    CATEGORY_2048(2048, R.string.category_2048, true),
    CATEGORY_4096(4096, R.string.category_4096, true);

    public final int code;
    @Keep
    public final int resId;
    public final boolean selectable;

    StoreCategory(int code, int resId, boolean selectable) {
        this.code = code;
        this.resId = resId;
        this.selectable = selectable;
    }
}
