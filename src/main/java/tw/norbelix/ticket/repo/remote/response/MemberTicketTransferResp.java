/*
 * Holder of three strings, idNoFour, phone and pocketNo. It is created empty by a no-argument
 * constructor and exposed through no getter. equals, hashCode and toString all use the three
 * fields in declaration order, though hashCode is declared before equals in this class.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

/**
 * 消費者電子票券轉贈回應
 */
public final class MemberTicketTransferResp {
    /**
     * 身分證字號後四碼
     */
    @JsonName(name = "idNoFour")
    private String idNoFour;
    /**
     * 手機號碼
     */
    @JsonName(name = "phone")
    private String phone;
    /**
     * The last field in the equals, hashCode and toString order.
     */
    @JsonName(name = "pocketNo")
    private String pocketNo;

    /**
     * All three fields start null.
     */
    public MemberTicketTransferResp() {
    }

    /**
     * The three strings are hashed in declaration order; a null one hashes as 0.
     */
    @Override
    public int hashCode() {
        // Worked example: idNoFour hash 1, phone hash 2 and a null pocketNo give 1, then 33, then
        // 1023.
        int result = idNoFour != null ? idNoFour.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (pocketNo != null ? pocketNo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // phone and idNoFour are printed in full.
        return "MemberTicketTransferResp(idNoFour=" +
                idNoFour +
                ", phone=" +
                phone +
                ", pocketNo=" +
                pocketNo +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberTicketTransferResp)) {
            return false;
        }
        MemberTicketTransferResp resp = (MemberTicketTransferResp) o;
        // The first differing field returns false, so later fields are not compared.
        if (!Checks.areEqual(idNoFour, resp.idNoFour)) {
            return false;
        }
        if (!Checks.areEqual(phone, resp.phone)) {
            return false;
        }
        if (!Checks.areEqual(pocketNo, resp.pocketNo)) {
            return false;
        }
        return true;
    }
}
