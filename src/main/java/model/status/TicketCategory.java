/*
 * Ticket categories, each with a code and a string resource for its display name. The codes are
 * powers of two (1, 2, 4, 8, 16), so each one sets a distinct bit.
 */
package model.status;

import tw.norbelix.ticket.R;

public enum TicketCategory {
    TICKET(1, R.string.check_ticket),
    MEAL(2, R.string.check_meal),
    EVENT(4, R.string.check_event),
    GIFT(8, R.string.check_gift),
    TRAVEL(16, R.string.check_travel);
    
    public final int code;
    public final int nameRes;

    TicketCategory(int code, int nameRes) {
        this.code = code;
        this.nameRes = nameRes;
    }
}
