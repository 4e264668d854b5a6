/*
 * Mutable holder of a single openId string. Its only constructor takes no arguments and there is
 * no setter, so the field is filled only by whatever writes private fields. equals, hashCode and
 * toString depend on openId alone.
 */
package tw.norbelix.ticket.repo.remote.request;

import checks.Checks;

import json.JsonName;

/**
 * 只需OpenId的請求
 */
public final class SimpleReq {
    @JsonName(name = "openId")
    private String openId;

    /**
     * openId starts null.
     */
    public SimpleReq() {
    }

    @Override
    public String toString() {
        return "SimpleReq(" +
                "openId=" + openId +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleReq)) {
            return false;
        }
        SimpleReq req = (SimpleReq) o;
        if (!Checks.areEqual(openId, req.openId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is openId's own hash, with no further mixing.
        return openId.hashCode();
    }
}
