/*
 * Moshi adapter pair converting between an integer store status in JSON and the StoreStatus
 * constant with that code.
 */
package tw.norbelix.ticket.inject;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

import tw.norbelix.ticket.enum_.StoreStatus;

public final class StoreStatusAdapter {
    public static final StoreStatusAdapter INSTANCE = new StoreStatusAdapter();

    @FromJson
    public final StoreStatus fromJson(int status) {
        StoreStatus[] statuses = StoreStatus.values();
        int length = statuses.length;

        StoreStatus match;
        // Scans the constants in declaration order and returns the first one whose code matches.
        for (int i = 0; i < length; ++i) {
            StoreStatus candidate = statuses[i];
            if (candidate.code == status) {
                match = candidate;
                return match;
            }
        }

        // An unrecognised code gives null rather than stopping deserialisation.
        match = null;
        return match;
    }

    @ToJson
    public final int toJson(StoreStatus status) {
        if (status != null) {
            return status.code;
        } else {
            // A null StoreStatus throws rather than being written.
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }
}
