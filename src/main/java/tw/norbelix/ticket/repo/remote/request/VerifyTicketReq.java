/*
 * Immutable request body for checking a QR code for a given openId, sent as openId and qrcode. It
 * has the same shape as UseTicketReq without the category flag. The constructor does no null
 * checks, so both strings may be null, and equals, hashCode and toString allow for that.
 */
package tw.norbelix.ticket.repo.remote.request;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyTicketReq {
    @Json(name = "openId")
    public final String openId;

    @Json(name = "qrcode")
    public final String qrcode;

    public VerifyTicketReq(String openId, String qrCode) {
        this.openId = openId;
        this.qrcode = qrCode;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerifyTicketReq) {
                VerifyTicketReq req = (VerifyTicketReq) other;
                if (Intrinsics.areEqual(this.openId, req.openId) && Intrinsics.areEqual(this.qrcode, req.qrcode)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is openIdHash*31 + qrcodeHash, with 0 for null; with both strings null the result
     * is 0, and with only openId null it is the qrcode's own hash.
     */
    public int hashCode() {
        String openId = this.openId;
        int qrcodeHash = 0;
        int result = (openId != null ? openId.hashCode() : 0) * 31;
        String qrcode = this.qrcode;
        if (qrcode != null) {
            qrcodeHash = qrcode.hashCode();
        }
        return result + qrcodeHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VerifyTicketReq(openId=");
        sb.append(this.openId);
        sb.append(", qrcode=");
        return sb.append(this.qrcode).append(")").toString();
    }
}
