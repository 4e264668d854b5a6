/*
 * Moshi adapter pair that turns an integer from JSON into the PageType constant with that code and
 * writes a PageType back as its code.
 */
package tw.norbelix.ticket.inject;

import model.status.PageType;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi用來轉化NewsContentType
 */
public final class NewsContentTypeAdapter {
    public static final NewsContentTypeAdapter INSTANCE = new NewsContentTypeAdapter();

    @FromJson
    public final PageType fromJson(int status) {
        PageType[] types = PageType.values();
        int length = types.length;

        PageType type;
        // Linear scan in declaration order; if two constants share a code, the earlier one is
        // returned.
        for (int i = 0; i < length; ++i) {
            type = types[i];
            if (type.code == status) {
                return type;
            }
        }

        // An unknown number gives null rather than an error, so the field it fills can end up
        // null.
        type = null;
        return type;
    }

    @ToJson
    public final int toJson(PageType status) {
        if (status != null) {
            return status.code;
        } else {
            // A null value throws instead of being written.
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }
}
