/*
 * Immutable value object carrying four strings and three ints, all set once by the only
 * constructor and read by no getter. equals and hashCode cover the same seven fields in
 * declaration order: the four strings first, then categoryFlag, hundred and eightyEight. toString
 * prints every field.
 */
package tw.norbelix.ticket.repo.remote.request;

import checks.Checks;

import json.JsonName;

/**
 * 消費者票券使用請求
 */
public final class MemberUseTicket {
    /**
     * 消費者OPENID
     */
    @JsonName(name = "memberOpenId")
    private final String memberOpenId;
    /**
     * 消費者手機號
     */
    @JsonName(name = "phone")
    private final String phone;
    /**
     * 店家QRCODE
     */
    @JsonName(name = "storeQrcode")
    private final String storeQrcode;
    /**
     * Like every field in this class, the annotated key is identical to the Java field name.
     */
    @JsonName(name = "ticketOpenId")
    private final String ticketOpenId;
    /**
     * 類別代號
     */
    @JsonName(name = "categoryFlag")
    private final int categoryFlag;
    /**
     * 百元
     */
    @JsonName(name = "hundred")
    private final int hundred;
    /**
     * Last of the three ints; being final, it has no default and must come from the constructor.
     */
    @JsonName(name = "eightyEight")
    private final int eightyEight;

    /**
     * Stores each argument exactly as given, with no check, so any string may be null and any int
     * may be zero or negative.
     */
    public MemberUseTicket(String memberOpenId, String phone, String storeQrcode, String ticketOpenId, int categoryFlag, int hundred, int eightyEight) {
        this.memberOpenId = memberOpenId;
        this.phone = phone;
        this.storeQrcode = storeQrcode;
        this.ticketOpenId = ticketOpenId;
        this.categoryFlag = categoryFlag;
        this.hundred = hundred;
        this.eightyEight = eightyEight;
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut returns true before any field is read.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison asymmetric.
        if (!(o instanceof MemberUseTicket)) {
            return false;
        }
        MemberUseTicket ticket = (MemberUseTicket) o;
        // Strings are compared with Checks.areEqual, and the first mismatch returns false without
        // looking at later fields.
        if (!Checks.areEqual(memberOpenId, ticket.memberOpenId)) {
            return false;
        }
        if (!Checks.areEqual(phone, ticket.phone)) {
            return false;
        }
        if (!Checks.areEqual(storeQrcode, ticket.storeQrcode)) {
            return false;
        }
        if (!Checks.areEqual(ticketOpenId, ticket.ticketOpenId)) {
            return false;
        }
        // The int fields are compared directly with !=.
        if (categoryFlag != ticket.categoryFlag) {
            return false;
        }
        if (hundred != ticket.hundred) {
            return false;
        }
        // The last field's comparison is the whole result.
        return eightyEight == ticket.eightyEight;
    }

    /**
     * A null string field hashes as 0, as equals tolerates it. The three
     * ints are folded in with the usual 31 multiplier, in declaration order.
     */
    @Override
    public int hashCode() {
        // Worked example: with all four strings null and categoryFlag 1, hundred 2, eightyEight 3,
        // the result stays 0 through the strings, then becomes 1, then 31*1+2=33, then
        // 31*33+3=1026. Larger values wrap silently on int overflow.
        int result = memberOpenId != null ? memberOpenId.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (storeQrcode != null ? storeQrcode.hashCode() : 0);
        result = 31 * result + (ticketOpenId != null ? ticketOpenId.hashCode() : 0);
        result = 31 * result + categoryFlag;
        result = 31 * result + hundred;
        result = 31 * result + eightyEight;
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null.
        return "MemberUseTicket(memberOpenId=" +
                memberOpenId +
                ", phone=" +
                phone +
                ", storeQrcode=" +
                storeQrcode +
                ", ticketOpenId=" +
                ticketOpenId +
                ", categoryFlag=" +
                categoryFlag +
                ", hundred=" +
                hundred +
                ", eightyEight=" +
                eightyEight +
                ')';
    }
}
