/*
 * Holds one response record of six values, two counts, a service flag and three strings, each
 * bound to a JSON key by @JsonKey. The class declares no constructor or setters and has no
 * getters. It is used by value: equals, hashCode and toString each walk all six fields in
 * declaration order.
 */
package tw.norbelix.ticket.repo.remote.model;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class NoUseTicketResp {
    @JsonKey(name = "eightyEightNoUse")
    private int eightyEightNoUse;
    @JsonKey(name = "expireTime")
    private String expireTime;
    @JsonKey(name = "hundredNoUse")
    private int hundredNoUse;
    @JsonKey(name = "no")
    private String no;
    @JsonKey(name = "serviceFlag")
    private int serviceFlag;
    @JsonKey(name = "startTime")
    private String startTime;

    @Override
    public final int hashCode() {
        // Fields enter in declaration order, and the running value is multiplied by 31 after each
        // one. For example, eightyEightNoUse 2 starts the value at 62 before expireTime is
        // combined; startTime's hash is added last with no further multiply.
        int result = this.eightyEightNoUse * 31;
        int result2 = (HashUtil.combine(this.expireTime, result, 31) + this.hundredNoUse) * 31;
        int result3 = (HashUtil.combine(this.no, result2, 31) + this.serviceFlag) * 31;
        return this.startTime.hashCode() + result3;
    }

    @Override
    public final String toString() {
        return HashUtil.finishString(StringBuilderFactory.newBuilder("NoUseTicketResp(eightyEightNoUse=")
                .append(this.eightyEightNoUse).append(", expireTime=").append(this.expireTime)
                .append(", hundredNoUse=").append(this.hundredNoUse).append(", no=").append(this.no)
                .append(", serviceFlag=").append(this.serviceFlag).append(", startTime="), this.startTime, ')');
    }

    @Override
    public final boolean equals(Object other) {
        // An identity match returns at once, and instanceof is false for null, so a null argument
        // returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoUseTicketResp)) {
            return false;
        }
        NoUseTicketResp that = (NoUseTicketResp) other;
        // Ints compare with != and strings through ValueChecks.areEqual, and the first mismatch
        // ends the comparison.
        if (this.eightyEightNoUse != that.eightyEightNoUse) {
            return false;
        }
        if (!ValueChecks.areEqual(this.expireTime, that.expireTime)) {
            return false;
        }
        if (this.hundredNoUse != that.hundredNoUse) {
            return false;
        }
        if (!ValueChecks.areEqual(this.no, that.no)) {
            return false;
        }
        if (this.serviceFlag != that.serviceFlag) {
            return false;
        }
        if (!ValueChecks.areEqual(this.startTime, that.startTime)) {
            return false;
        }
        return true;
    }
}
