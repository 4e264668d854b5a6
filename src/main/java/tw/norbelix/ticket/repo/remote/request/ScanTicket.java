/*
 * Immutable pair of strings, openId and qrcode. The constructor passes qrcode to
 * Checks.checkNotNullParameter before storing either value. equals and hashCode then use openId
 * followed by qrcode.
 */
package tw.norbelix.ticket.repo.remote.request;

import checks.Checks;

import json.JsonName;

/**
 * 店家掃描票券請求
 */
public final class ScanTicket {
    /**
     * 店家OPENID
     */
    @JsonName(name = "storeOpenID")
    private final String openId;
    /**
     * QR Code字串
     */
    @JsonName(name = "qrcode")
    private final String qrcode;

    public ScanTicket(String openId, String qrcode) {
        // The check runs before any assignment, so if it throws, no ScanTicket is created. openId
        // gets no check.
        Checks.checkNotNullParameter("qrcode", qrcode);
        this.openId = openId;
        this.qrcode = qrcode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScanTicket)) {
            return false;
        }
        ScanTicket ticket = (ScanTicket) o;
        // The first differing field ends the comparison with false.
        if (!Checks.areEqual(openId, ticket.openId)) {
            return false;
        }
        if (!Checks.areEqual(qrcode, ticket.qrcode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: openId hash a and qrcode hash b give 31*a+b, wrapping on int overflow.
        int result = openId.hashCode();
        result = 31 * result + qrcode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ScanTicket(openId=" +
                openId +
                ", qrcode=" +
                qrcode +
                ')';
    }
}
