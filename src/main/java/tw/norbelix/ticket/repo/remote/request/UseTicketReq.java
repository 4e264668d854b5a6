/*
 * Immutable request body for redeeming a ticket, carrying an openId, the scanned QR code and a
 * category flag under the JSON keys openId, qrcode and categoryFlag. The constructor sets the
 * final fields once and checks nothing for null, so equals, hashCode and toString treat each
 * string as possibly null.
 */
package tw.norbelix.ticket.repo.remote.request;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class UseTicketReq {
    @Json(name = "openId")
    public final String openId;

    @Json(name = "qrcode")
    public final String qrcode;

    /**
     * The Java field is flag but the JSON key is categoryFlag, so toString prints flag= while the
     * wire carries categoryFlag.
     */
    @Json(name = "categoryFlag")
    public final int flag;

    public UseTicketReq(String openId, String qrCode, int categoryFlag) {
        this.openId = openId;
        this.qrcode = qrCode;
        this.flag = categoryFlag;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UseTicketReq) {
                UseTicketReq req = (UseTicketReq) other;
                if (Intrinsics.areEqual(this.openId, req.openId) && Intrinsics.areEqual(this.qrcode, req.qrcode) && this.flag == req.flag) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is (openIdHash*31 + qrcodeHash)*31 + flag, with 0 for a null string; for example,
     * both strings null with flag 2 gives 2.
     */
    public int hashCode() {
        String openId = this.openId;
        int qrcodeHash = 0;
        int result = (openId != null ? openId.hashCode() : 0) * 31;
        String qrcode = this.qrcode;
        if (qrcode != null) {
            qrcodeHash = qrcode.hashCode();
        }
        return ((result + qrcodeHash) * 31) + this.flag;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UseTicketReq(openId=");
        sb.append(this.openId);
        sb.append(", qrcode=");
        sb.append(this.qrcode);
        sb.append(", flag=");
        return sb.append(this.flag).append(")").toString();
    }
}
