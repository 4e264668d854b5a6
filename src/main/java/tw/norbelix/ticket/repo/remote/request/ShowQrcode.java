/*
 * Immutable pair of strings, ticketOpenId and customerOpenId, set by the constructor and read by
 * no getter. equals, hashCode and toString all use the two fields in that order.
 */
package tw.norbelix.ticket.repo.remote.request;

import checks.Checks;

import json.JsonName;

/**
 * 消費者出示QR CODE請求
 */
public final class ShowQrcode {
    /**
     * 票券OPENID
     */
    @JsonName(name = "ticketOpenId")
    private final String ticketOpenId;
    /**
     * 消費者OPENID
     */
    @JsonName(name = "customerOpenId")
    private final String customerOpenId;

    /**
     * Neither argument is checked; both are stored as given.
     */
    public ShowQrcode(String ticketOpenId, String customerOpenId) {
        this.ticketOpenId = ticketOpenId;
        this.customerOpenId = customerOpenId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowQrcode)) {
            return false;
        }
        // The local named qrcode holds the other ShowQrcode, not a code string.
        ShowQrcode qrcode = (ShowQrcode) o;
        if (!Checks.areEqual(ticketOpenId, qrcode.ticketOpenId)) {
            return false;
        }
        if (!Checks.areEqual(customerOpenId, qrcode.customerOpenId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Order matters: string hashes 1 and 2 give 31*1+2=33, while 2 and 1 give 31*2+1=63.
        int result = ticketOpenId.hashCode();
        result = 31 * result + customerOpenId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "ShowQrcode(ticketOpenId=" +
                ticketOpenId +
                ", customerOpenId=" +
                customerOpenId +
                ')';
    }
}
