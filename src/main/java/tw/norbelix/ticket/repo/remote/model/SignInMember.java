/*
 * Sign-in request for a member: phone, pwsd, an optional push token and a push type, bound to JSON
 * keys and fixed at construction. The constructor does not take the token and type directly; it
 * derives them from a bit mask. equals, hashCode and toString then work on the stored results.
 */
package tw.norbelix.ticket.repo.remote.model;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class SignInMember {
    @JsonKey(name = "phone")
    private final String phone;
    @JsonKey(name = "pwsd")
    private final String pwsd;
    @JsonKey(name = "pushToken")
    private final String pushToken;
    @JsonKey(name = "pushType")
    private final int pushType;

    @Override
    public final int hashCode() {
        // phone and pushToken are null-guarded inline and count as 0 when null. pushType is added
        // last after a final multiply by 31.
        int result = (this.phone != null ? this.phone.hashCode() : 0) * 31;
        int result2 = HashUtil.combine(this.pwsd, result, 31);
        String pushToken = this.pushToken;
        return (result2 + (pushToken == null ? 0 : pushToken.hashCode())) * 31 + this.pushType;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.finishInt(StringBuilderFactory.newBuilder("SignInMember(phone=").append(this.phone)
                .append(", pwsd=").append(this.pwsd).append(", pushToken=").append(this.pushToken)
                .append(", pushType="), this.pushType, ')');
    }

    // Bit 4 of the mask drops the push token, bit 8 sets push type 2 (otherwise 0).
    public SignInMember(String phone, String pwsd, String pushToken, int mask) {
        // Only pwsd is checked. phone and pushToken may be null, and hashCode guards both.
        ValueChecks.checkNotNull("pwsd", pwsd);
        // Examples: mask 12 sets both bits and gives a null token with type 2. Mask 4 gives null
        // and 0. Mask 8 keeps the token with type 2. Mask 0 keeps the token with type 0. Bits
        // other than 4 and 8 have no effect.
        String token = (mask & 4) != 0 ? null : pushToken;
        int type = (mask & 8) != 0 ? 2 : 0;
        this.phone = phone;
        this.pwsd = pwsd;
        this.pushToken = token;
        this.pushType = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInMember)) {
            return false;
        }
        SignInMember that = (SignInMember) other;
        if (!ValueChecks.areEqual(this.phone, that.phone)) {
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
