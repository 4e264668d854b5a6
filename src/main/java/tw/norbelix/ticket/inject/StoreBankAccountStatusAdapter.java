/*
 * Moshi adapter pair converting between an integer status in JSON and the VerificationStatus
 * constant whose code matches, in both directions.
 */
package tw.norbelix.ticket.inject;

import model.status.VerificationStatus;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

public final class StoreBankAccountStatusAdapter {
    public static final StoreBankAccountStatusAdapter INSTANCE = new StoreBankAccountStatusAdapter();

    @FromJson
    public final VerificationStatus fromJson(int status) {
        VerificationStatus[] statuses = VerificationStatus.values();
        int length = statuses.length;

        VerificationStatus match;
        // Sequential search over all constants; the scan stops at the first constant whose code
        // equals the input.
        for (int i = 0; i < length; ++i) {
            VerificationStatus candidate = statuses[i];
            if (candidate.code == status) {
                match = candidate;
                return match;
            }
        }

        // A number outside the known codes maps to null, so callers reading the field must allow
        // null.
        match = null;
        return match;
    }

    @ToJson
    public final int toJson(VerificationStatus status) {
        if (status != null) {
            return status.code;
        } else {
            // Null input throws instead of producing a number.
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }
}
