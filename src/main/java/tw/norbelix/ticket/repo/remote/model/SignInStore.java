/*
 * Sign-in request for a store account: email, pwsd and push token strings plus a push type, bound
 * to JSON keys and set once in the constructor. Unlike SignInMember there is no mask and no
 * argument check. equals, hashCode and toString read the four fields in declaration order.
 */
package tw.norbelix.ticket.repo.remote.model;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class SignInStore {
    @JsonKey(name = "email")
    private final String email;
    @JsonKey(name = "pwsd")
    private final String pwsd;
    @JsonKey(name = "pushToken")
    private final String pushToken;
    @JsonKey(name = "pushType")
    private final int pushType;

    @Override
    public final int hashCode() {
        // pushToken counts as 0 when null. The final step is (running value + token hash) * 31 +
        // pushType, which adds 2 for every instance.
        int result = this.email.hashCode() * 31;
        int result2 = HashUtil.combine(this.pwsd, result, 31);
        String pushToken = this.pushToken;
        return (result2 + (pushToken == null ? 0 : pushToken.hashCode())) * 31 + this.pushType;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.finishInt(StringBuilderFactory.newBuilder("SignInStore(email=").append(this.email)
                .append(", pwsd=").append(this.pwsd).append(", pushToken=").append(this.pushToken)
                .append(", pushType="), this.pushType, ')');
    }

    public SignInStore(String email, String pwsd, String pushToken) {
        this.email = email;
        this.pwsd = pwsd;
        this.pushToken = pushToken;
        // pushType is the constant 2 for every instance, so equals and hashCode tell stores apart
        // only by their three strings.
        this.pushType = 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInStore)) {
            return false;
        }
        SignInStore that = (SignInStore) other;
        if (!ValueChecks.areEqual(this.email, that.email)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.pwsd, that.pwsd)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.pushToken, that.pushToken)) {
            return false;
        }
        return this.pushType == that.pushType;
    }
}
