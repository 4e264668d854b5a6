/*
 * Response about a store code: a qrCode string, start and expiry dates, the store name and a
 * message, all strings bound to JSON keys. Getters expose everything except message, which only
 * takes part in equals, hashCode and toString. hashCode and equals both walk the fields in
 * declaration order.
 */
package tw.norbelix.ticket.repo.remote.model;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class StoreCodeResp {
    @JsonKey(name = "expireDate")
    private String expireDate;
    @JsonKey(name = "message")
    private String message;
    @JsonKey(name = "qrCode")
    private String qrCode;
    @JsonKey(name = "startDate")
    private String startDate;
    @JsonKey(name = "storeName")
    private String storeName;

    @Override
    public final int hashCode() {
        // expireDate is null-guarded inline and counts as 0 when absent. message, qrCode and
        // startDate then pass through HashUtil.combine with the running value and 31.
        int result = (this.expireDate != null ? this.expireDate.hashCode() : 0) * 31;
        int result2 = HashUtil.combine(this.message, result, 31);
        int result3 = HashUtil.combine(this.qrCode, result2, 31);
        int result4 = HashUtil.combine(this.startDate, result3, 31);
        // storeName is added last without a multiply and contributes 0 when null.
        return (this.storeName != null ? this.storeName.hashCode() : 0) + result4;
    }

    @Override
    public final String toString() {
        return HashUtil.finishString(StringBuilderFactory.newBuilder("StoreCodeResp(expireDate=")
                .append(this.expireDate).append(", message=").append(this.message).append(", qrCode=")
                .append(this.qrCode).append(", startDate=").append(this.startDate).append(", storeName="),
                this.storeName, ')');
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    @Override
    public final boolean equals(Object other) {
        // Strings are compared in declaration order through ValueChecks.areEqual, and the first
        // mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreCodeResp)) {
            return false;
        }
        StoreCodeResp that = (StoreCodeResp) other;
        if (!ValueChecks.areEqual(this.expireDate, that.expireDate)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.message, that.message)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.qrCode, that.qrCode)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.startDate, that.startDate)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.storeName, that.storeName)) {
            return false;
        }
        return true;
    }
}
