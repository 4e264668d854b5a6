/*
 * Moshi adapter pair mapping the integer status in JSON to the ReceiptStatus constant carrying
 * that code, and a ReceiptStatus back to its code.
 */
package tw.norbelix.ticket.inject;

import app.data.model.status.ReceiptStatus;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptStatusAdapter {
    public static final ReceiptStatusAdapter INSTANCE = new ReceiptStatusAdapter();

    @FromJson
    public final ReceiptStatus fromJson(int status) {
        ReceiptStatus[] statuses = ReceiptStatus.values();
        int length = statuses.length;

        ReceiptStatus match;
        // Returns the first constant in declaration order whose code matches.
        for (int i = 0; i < length; ++i) {
            ReceiptStatus candidate = statuses[i];
            if (candidate.code == status) {
                match = candidate;
                return match;
            }
        }

        // No match returns null, so an unknown status reaches the model as null instead of failing
        // the parse.
        match = null;
        return match;
    }

    @ToJson
    public final int toJson(ReceiptStatus status) {
        if (status != null) {
            return status.code;
        } else {
            // Writing a null status throws.
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }
}
