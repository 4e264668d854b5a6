/*
 * Holder of a single code string with only a getter. equals, hashCode and toString all depend on
 * that field alone.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

/**
 * 消費者電子票券退貨 驗證碼回應
 */
public final class MemberTicketReturnCodeResp {
    /**
     * 驗證碼
     */
    @JsonName(name = "code")
    private String code;

    /**
     * Returns the code as stored, or null if the field was never filled.
     */
    public final String getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberTicketReturnCodeResp)) {
            return false;
        }
        MemberTicketReturnCodeResp resp = (MemberTicketReturnCodeResp) o;
        // code is the only field that decides equality.
        if (!Checks.areEqual(code, resp.code)) {
            return false;
        }
        return true;
    }

    /**
     * A null code hashes as 0, as equals tolerates it.
     */
    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        // A null code prints as the text null.
        return "MemberTicketReturnCodeResp(code=" +
                code +
                ')';
    }
}
