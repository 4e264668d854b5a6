/*
 * Moshi adapter pair converting between the integer status in JSON and the TicketState constant
 * with that code.
 */
package tw.norbelix.ticket.inject;

import model.status.TicketState;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

public final class StatusAdapter {
    public static final StatusAdapter INSTANCE = new StatusAdapter();

    @FromJson
    public final TicketState fromJson(int status) {
        TicketState[] states = TicketState.values();
        int length = states.length;

        TicketState match;
        // The constants are checked in declaration order, and the first matching code wins.
        for (int i = 0; i < length; ++i) {
            TicketState candidate = states[i];
            if (candidate.code == status) {
                match = candidate;
                return match;
            }
        }

        // A code no constant carries yields null, not an exception.
        match = null;
        return match;
    }

    @ToJson
    public final int toJson(TicketState status) {
        if (status != null) {
            return status.code;
        } else {
            // Serialising a null state throws rather than writing a value.
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }
}
