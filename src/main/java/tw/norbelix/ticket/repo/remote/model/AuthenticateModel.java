/*
 * Moshi model of an authentication response carrying openId, jwtToken, refreshToken and an
 * isEnable flag, with read-only getters and value semantics. equals checks the four fields in the
 * same order that hashCode mixes them.
 */
package tw.norbelix.ticket.repo.remote.model;

import hash.HashUtil;

import internal.Intrinsics;

import moshi.Json;

import text.StringBuilderFactory;

public final class AuthenticateModel {
    @Json(name = "isEnable")
    private boolean isEnable;
    @Json(name = "jwtToken")
    private String jwtToken;
    @Json(name = "openId")
    private String openId;
    @Json(name = "refreshToken")
    private String refreshToken;

    @Override
    public final int hashCode() {
        // openId is dereferenced directly, so hashCode needs a non-null openId; the two tokens go
        // through HashUtil.combine with multiplier 31.
        int i = openId.hashCode() * 31;
        int h1 = HashUtil.combine(jwtToken, i, 31);
        int h2 = HashUtil.combine(refreshToken, h1, 31);
        int isEnable = this.isEnable ? 1 : 0;
        // The flag adds 1 when true and 0 when false, with no final multiply.
        return h2 + (isEnable != 0 ? 1 : isEnable);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("AuthenticateModel(openId=").append(openId).append(", jwtToken=").append(jwtToken)
                .append(", refreshToken=").append(refreshToken).append(", isEnable=").append(isEnable).append(')')
                .toString();
    }

    public final String getJwtToken() {
        return jwtToken;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final boolean isEnable() {
        return isEnable;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity shortcut comes first, then a type check, then each field in turn, returning
        // false at the first check that fails.
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthenticateModel)) {
            return false;
        }
        AuthenticateModel model = (AuthenticateModel) o;
        if (!Intrinsics.a(openId, model.openId)) {
            return false;
        }
        if (!Intrinsics.a(jwtToken, model.jwtToken)) {
            return false;
        }
        if (!Intrinsics.a(refreshToken, model.refreshToken)) {
            return false;
        }
        return isEnable == model.isEnable;
    }
}
