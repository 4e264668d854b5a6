/*
 * Login response read by Moshi. It holds the identity, access and refresh tokens, enable and
 * online flags, a numeric status and an expiry time kept as a raw string. equals and hashCode
 * cover all nine fields, so a change to any token makes two models unequal. toString prints every
 * field, including both tokens.
 */
package tw.norbelix.ticket.repo.remote.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class LoginModel {
    @Json(name = "openId")
    public String openId;

    @Json(name = "username")
    public String username;

    @Json(name = "jwtToken")
    public String jwtToken;

    @Json(name = "refreshToken")
    public String refreshToken;

    @Json(name = "isEnable")
    public boolean isEnable;

    @Json(name = "status")
    public int status;

    /**
     * The JSON key writeOffIsEnable fills this field, so renaming it in Java does not change the
     * wire name.
     */
    @Json(name = "writeOffIsEnable")
    public boolean writeOff;

    @Json(name = "isOnline")
    public boolean isOnline;

    /**
     * Filled from the key exposureTimeUtc and kept unparsed; no date handling happens in this
     * class.
     */
    @Json(name = "exposureTimeUtc")
    public String expiredUtc;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginModel) {
                LoginModel o2 = (LoginModel) other;
                // Strings are compared null-safely through areEqual, and the booleans and the
                // status int with ==.
                if (Intrinsics.areEqual(this.openId, o2.openId) && Intrinsics.areEqual(this.username, o2.username)
                        && Intrinsics.areEqual(this.jwtToken, o2.jwtToken) && Intrinsics.areEqual(this.refreshToken, o2.refreshToken)
                        && this.isEnable == o2.isEnable && this.status == o2.status
                        && this.writeOff == o2.writeOff && this.isOnline == o2.isOnline
                        && Intrinsics.areEqual(this.expiredUtc, o2.expiredUtc)) {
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
        String value = this.openId;
        // The running hash multiplies by 31 before each next field is added; int overflow wraps.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.username;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.jwtToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.refreshToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        // A boolean adds 1 for true and 0 for false, and status adds its raw value; with running
        // value r, isEnable true and status 2 give ((r + 1) * 31 + 2) * 31.
        result = ((result + (this.isEnable ? 1 : 0)) * 31 + this.status) * 31;
        result = (result + (this.writeOff ? 1 : 0)) * 31;
        result = (result + (this.isOnline ? 1 : 0)) * 31;
        value = this.expiredUtc;
        // The expiry string is added last without a further multiply, and a null expiry adds 0.
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LoginModel(openId=" + this.openId + ", username=" + this.username + ", jwtToken=" + this.jwtToken + ", refreshToken=" + this.refreshToken + ", isEnable=" + this.isEnable + ", status=" + this.status + ", writeOff=" + this.writeOff + ", isOnline=" + this.isOnline + ", expiredUtc=" + this.expiredUtc + ")";
    }
}
