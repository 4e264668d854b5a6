/*
 * Holder of a single message string, with no constructor argument and no setter, so it is
 * read-only from code. getMessage returns the value as stored, and equals, hashCode and toString
 * use only that field.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

/**
 * 消費者通用回應
 */
public final class MemberSimpleResp {
    /**
     * 回應字串
     */
    @JsonName(name = "message")
    private String message;

    /**
     * Returns null if the field was never filled.
     */
    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberSimpleResp)) {
            return false;
        }
        MemberSimpleResp resp = (MemberSimpleResp) o;
        // message is the only field compared.
        if (!Checks.areEqual(message, resp.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is just the message's own hash.
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "MemberSimpleResp(message=" +
                message +
                ')';
    }
}
