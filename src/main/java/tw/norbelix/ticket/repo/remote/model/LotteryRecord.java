/*
 * Moshi model of one lottery entry with activityUnit, contentPrize, lotteryDateTime and title
 * strings, with getters for the last three. equals, hashCode and toString cover all four fields.
 */
package tw.norbelix.ticket.repo.remote.model;

import hash.HashUtil;

import internal.Intrinsics;

import moshi.Json;

import text.StringBuilderFactory;

public final class LotteryRecord {
    @Json(name = "activityUnit")
    private String activityUnit;
    @Json(name = "contentPrize")
    private String contentPrize;
    @Json(name = "lotteryDateTime")
    private String lotteryDateTime;
    @Json(name = "title")
    private String title;

    @Override
    public final int hashCode() {
        // activityUnit and title are dereferenced directly, so both must be non-null here, while
        // contentPrize and lotteryDateTime pass through HashUtil.combine. title's hash is added
        // last without a further multiply by 31.
        int i = activityUnit.hashCode() * 31;
        int h1 = HashUtil.combine(contentPrize, i, 31);
        int h2 = HashUtil.combine(lotteryDateTime, h1, 31);
        return title.hashCode() + h2;
    }

    @Override
    public final String toString() {
        return HashUtil.appendClosing(StringBuilderFactory.create("LotteryRecord(activityUnit=").append(activityUnit).append(", contentPrize=")
                .append(contentPrize).append(", lotteryDateTime=").append(lotteryDateTime).append(", title="), title,
                ')');
    }

    public final String getContentPrize() {
        return contentPrize;
    }

    public final String getLotteryDateTime() {
        return lotteryDateTime;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LotteryRecord)) {
            return false;
        }
        // Compares the four fields in the same order that hashCode mixes them and stops at the
        // first failing check.
        LotteryRecord record = (LotteryRecord) o;
        if (!Intrinsics.a(activityUnit, record.activityUnit)) {
            return false;
        }
        if (!Intrinsics.a(contentPrize, record.contentPrize)) {
            return false;
        }
        if (!Intrinsics.a(lotteryDateTime, record.lotteryDateTime)) {
            return false;
        }
        if (!Intrinsics.a(title, record.title)) {
            return false;
        }
        return true;
    }
}
