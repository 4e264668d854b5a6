/*
 * Wraps a single message string bound to the JSON key "message", with a getter, value equality and
 * a toString that prints the message.
 */
package tw.norbelix.ticket.repo.remote.model;

import strings.StringBuilderFactory;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

public final class SimpleResponse {
    @JsonKey(name = "message")
    private String message;

    @Override
    public final String toString() {
        return HashUtil.finishString(StringBuilderFactory.newBuilder("SimpleResponse(message="), this.message, ')');
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleResponse)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.message, ((SimpleResponse) other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null message hashes to 0; otherwise the result is exactly the message's String hash
        // code.
        return this.message != null ? this.message.hashCode() : 0;
    }
}
