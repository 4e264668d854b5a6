/*
 * Holder of two strings, phone and verifyCode, with no constructor argument, setter or getter.
 * equals compares them in that order with Checks.areEqual, and hashCode combines them in the same
 * order.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

/**
 * 消費者未註冊回應
 */
public final class SignInMemberNotAuthResp {
    /**
     * 手機號碼
     */
    @JsonName(name = "phone")
    private String phone;
    /**
     * 驗證代號
     */
    @JsonName(name = "verifyCode")
    private String verifyCode;

    @Override
    public String toString() {
        // verifyCode is printed in full next to phone.
        return "SignInMemberNotAuthResp(" +
                "phone=" + phone +
                ", verifyCode=" + verifyCode +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInMemberNotAuthResp)) {
            return false;
        }
        SignInMemberNotAuthResp resp = (SignInMemberNotAuthResp) o;
        // phone is compared first, and a mismatch returns false before verifyCode is read.
        if (!Checks.areEqual(phone, resp.phone)) {
            return false;
        }
        if (!Checks.areEqual(verifyCode, resp.verifyCode)) {
            return false;
        }
        return true;
    }

    /**
     * A null field hashes as 0, as equals tolerates it.
     */
    @Override
    public int hashCode() {
        // Worked example: phone hash 7 and a null verifyCode give 31*7+0=217.
        int result = phone != null ? phone.hashCode() : 0;
        result = 31 * result + (verifyCode != null ? verifyCode.hashCode() : 0);
        return result;
    }
}
