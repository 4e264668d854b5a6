/*
 * Ticket states, each paired with an integer code from 1 to 4 in declaration order.
 */
package model.status;

public enum TicketState {
    PADDING(1),
    DELIVERY(2),
    USED(3),
    EXPIRED(4);
    
    public int code;

    TicketState(int code) {
        this.code = code;
    }
}
