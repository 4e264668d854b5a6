/*
 * Immutable value object of two strings, storeOpenId and qrcode, and three ints, categoryFlag,
 * hundred and eightyEight. All five are set once by the constructor and read by no getter. equals
 * checks the strings and then the ints, stopping at the first difference. hashCode folds the same
 * five fields, in the same order, with the 31 multiplier.
 */
package tw.norbelix.ticket.repo.remote.request;

import checks.Checks;

import json.JsonName;

/**
 * 店家票券使用請求
 */
public final class StoreUseTicket {
    /**
     * 店家OPENID
     */
    @JsonName(name = "storeOpenId")
    private final String storeOpenId;
    /**
     * QR CODE
     */
    @JsonName(name = "qrcode")
    private final String qrcode;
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
     * Final and set only by the constructor, like the other two ints.
     */
    @JsonName(name = "eightyEight")
    private final int eightyEight;

    /**
     * No argument is validated: strings may be null and ints may take any value.
     */
    public StoreUseTicket(String storeOpenId, String qrcode, int categoryFlag, int hundred, int eightyEight) {
        this.storeOpenId = storeOpenId;
        this.qrcode = qrcode;
        this.categoryFlag = categoryFlag;
        this.hundred = hundred;
        this.eightyEight = eightyEight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also turns away null; since the class is final, equality stays symmetric.
        if (!(o instanceof StoreUseTicket)) {
            return false;
        }
        StoreUseTicket ticket = (StoreUseTicket) o;
        if (!Checks.areEqual(storeOpenId, ticket.storeOpenId)) {
            return false;
        }
        if (!Checks.areEqual(qrcode, ticket.qrcode)) {
            return false;
        }
        // Ints are compared directly once both strings match.
        if (categoryFlag != ticket.categoryFlag) {
            return false;
        }
        if (hundred != ticket.hundred) {
            return false;
        }
        return eightyEight == ticket.eightyEight;
    }

    @Override
    public int hashCode() {
        // Worked example: with string hashes 1 and 2 and ints 3, 4 and 5, the result is 1, then
        // 33, then 1026, then 31810, and finally 986115. Larger values wrap on int overflow.
        int result = storeOpenId.hashCode();
        result = 31 * result + qrcode.hashCode();
        result = 31 * result + categoryFlag;
        result = 31 * result + hundred;
        result = 31 * result + eightyEight;
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, with null strings shown as null.
        return "StoreUseTicket(storeOpenId=" +
                storeOpenId +
                ", qrcode=" +
                qrcode +
                ", categoryFlag=" +
                categoryFlag +
                ", hundred=" +
                hundred +
                ", eightyEight=" +
                eightyEight +
                ')';
    }
}
