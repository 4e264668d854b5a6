/*
 * Carries a sign-in request of email, pwsd, pushToken and pushType, with @Json names matching the
 * JSON keys. The only constructor applies mask defaults and then requires non-null email and pwsd,
 * which leaves pushToken free to be null. equals, hashCode and toString each use all four fields.
 */
package tw.norbelix.ticket.repo.remote.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class SignInModel {
    @Json(name = "email")
    public final String email;
    @Json(name = "pwsd")
    public final String pwsd;
    @Json(name = "pushToken")
    public final String pushToken;
    @Json(name = "pushType")
    public final int pushType;

    @Override
    public boolean equals(Object other) {
        // Same reference is equal. Null or another type is not, and otherwise all four fields must
        // match.
        if (this != other) {
            if (other instanceof SignInModel) {
                SignInModel model = (SignInModel)other;
                if (Intrinsics.areEqual(this.email, model.email) && Intrinsics.areEqual(this.pwsd, model.pwsd) && Intrinsics.areEqual(this.pushToken, model.pushToken) && this.pushType == model.pushType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.email;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.pwsd;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pushToken;
        // Each string step multiplies by 31 before the next field is added, and pushType is added
        // last without a multiply. A null pushToken contributes 0.
        return (result + (value != null ? value.hashCode() : 0)) * 31 + this.pushType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SignInModel(email=");
        builder.append(this.email).append(", pwsd=").append(this.pwsd).append(", pushToken=").append(this.pushToken).append(", pushType=").append(this.pushType).append(")");
        return builder.toString();
    }

    // Bit 4 of mask clears pushToken, bit 8 sets pushType to its default.
    public SignInModel(String email, String pwsd, String pushToken, int pushType, int mask) {
        // Only bits 4 and 8 are read. For example, mask 12 gives pushToken null and pushType 2
        // whatever the caller passed. Defaults are applied before the null checks, which cover
        // only email and pwsd.
        if ((mask & 4) != 0) {
            pushToken = null;
        }

        if ((mask & 8) != 0) {
            pushType = 2;
        }

        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(pwsd, "pwsd");
        this.email = email;
        this.pwsd = pwsd;
        this.pushToken = pushToken;
        this.pushType = pushType;
    }
}
