/*
 * Moshi adapter that reads and writes PromotionType as its integer code field.
 */
package tw.norbelix.ticket.inject;

import internal.Intrinsics;

import moshi.FromJson;
import moshi.ToJson;

import promotion.PromotionType;

public final class PromotionTypeAdapter {
    public static final PromotionTypeAdapter INSTANCE = new PromotionTypeAdapter();

    @FromJson
    public final PromotionType fromJson(int i) {
        PromotionType[] types = PromotionType.values();
        int length = types.length;
        PromotionType type;
        for (int i1 = 0; i1 < length; i1++) {
            type = types[i1];
            if ((type.code == i ? 1 : 0) != 0) {
                return type;
            }
        }
        type = null;
        return type;
    }

    @ToJson
    public final int toJson(PromotionType type) {
        Intrinsics.e("status", type);
        return type.code;
    }
}
