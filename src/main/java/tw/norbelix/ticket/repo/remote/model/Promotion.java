/*
 * Carries one store promotion record: an id, a store id, an original and a preferential price,
 * start and end time strings, a title and a remark, each bound to a JSON key. Five getters expose
 * the times, both prices and the title. id, storeId and remark are read only by equals, hashCode
 * and toString. Equality and hashing cover all eight fields, so two records with the same id but
 * different prices are distinct.
 */
package tw.norbelix.ticket.repo.remote.model;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class Promotion {
    @JsonKey(name = "endTime")
    private String endTime;
    @JsonKey(name = "id")
    private int id;
    @JsonKey(name = "originalPrice")
    private int originalPrice;
    @JsonKey(name = "preferentialPrice")
    private int preferentialPrice;
    @JsonKey(name = "remark")
    private String remark;
    @JsonKey(name = "startTime")
    private String startTime;
    @JsonKey(name = "storeId")
    private int storeId;
    @JsonKey(name = "title")
    private String title;

    @Override
    public final int hashCode() {
        // The first four fields are folded inline. With endTime hash h, id 1, originalPrice 200
        // and preferentialPrice 150, the value is (((h*31+1)*31+200)*31+150)*31 before remark is
        // combined.
        int result = (((this.endTime.hashCode() * 31 + this.id) * 31 + this.originalPrice) * 31
                + this.preferentialPrice) * 31;
        int result2 = HashUtil.combine(this.remark, result, 31);
        int result3 = (HashUtil.combine(this.startTime, result2, 31) + this.storeId) * 31;
        // title's hash is added last without a further multiply, after storeId has been folded in.
        return this.title.hashCode() + result3;
    }

    @Override
    public final String toString() {
        return HashUtil.finishString(StringBuilderFactory.newBuilder("Promotion(endTime=").append(this.endTime)
                .append(", id=").append(this.id).append(", originalPrice=").append(this.originalPrice)
                .append(", preferentialPrice=").append(this.preferentialPrice).append(", remark=")
                .append(this.remark).append(", startTime=").append(this.startTime).append(", storeId=")
                .append(this.storeId).append(", title="), this.title, ')');
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final int getOriginalPrice() {
        return this.originalPrice;
    }

    public final int getPreferentialPrice() {
        return this.preferentialPrice;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are checked in declaration order, ints with != and strings through
        // ValueChecks.areEqual. An identical reference returns true at once, and a null or foreign
        // argument fails the instanceof test.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Promotion)) {
            return false;
        }
        Promotion that = (Promotion) other;
        if (!ValueChecks.areEqual(this.endTime, that.endTime)) {
            return false;
        }
        if (this.id != that.id) {
            return false;
        }
        if (this.originalPrice != that.originalPrice) {
            return false;
        }
        if (this.preferentialPrice != that.preferentialPrice) {
            return false;
        }
        if (!ValueChecks.areEqual(this.remark, that.remark)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.startTime, that.startTime)) {
            return false;
        }
        if (this.storeId != that.storeId) {
            return false;
        }
        if (!ValueChecks.areEqual(this.title, that.title)) {
            return false;
        }
        return true;
    }
}
