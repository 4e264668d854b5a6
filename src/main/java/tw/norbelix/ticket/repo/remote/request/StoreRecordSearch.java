/*
 * Search body for paged store ticket records within a time window, which Moshi maps to
 * currentPageIndex, pageSize, openId, startTimeUtc and endTimeUtc. The constructor resolves
 * defaults from a bit mask and then stores the values. Only endTime must be non-null, so openId
 * and startTime may stay null, and equals, hashCode and toString handle null for them. Equality
 * and hashing use all five fields in declaration order.
 */
package tw.norbelix.ticket.repo.remote.request;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class StoreRecordSearch {
    /**
     * The Java name differs from the JSON key currentPageIndex; the annotation alone fixes the
     * wire name, so renaming the field leaves the JSON unchanged.
     */
    @Json(name = "currentPageIndex")
    public int pageIndex;

    @Json(name = "pageSize")
    public int pageSize;

    @Json(name = "openId")
    public String openId;

    /**
     * Sent as startTimeUtc; it is null whenever bit 8 of the constructor mask is set, whatever
     * start time was passed.
     */
    @Json(name = "startTimeUtc")
    public String startTime;

    @Json(name = "endTimeUtc")
    public String endTime;

    // bits 1 and 2 of defaults select the default page index and page size
    public StoreRecordSearch(int pageIndex, int pageSize, String openId, String startTime, String endTime, int defaults) {
        // Example: defaults 3 gives page index 1 and page size 500 whatever was passed, while
        // defaults 0 keeps both arguments.
        pageIndex = (defaults & 1) != 0 ? 1 : pageIndex;
        pageSize = (defaults & 2) != 0 ? 500 : pageSize;
        int startTimeDefault = defaults & 8;
        // Only endTime is checked; a null openId or startTime is stored as given.
        if (endTime == null) {
            Intrinsics.checkNotNullParameter(null, "endTime");
            throw null;
        }
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.openId = openId;
        // bit 8 leaves the start time unset
        this.startTime = startTimeDefault != 0 ? null : startTime;
        this.endTime = endTime;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StoreRecordSearch) {
                StoreRecordSearch search = (StoreRecordSearch) other;
                if (this.pageIndex == search.pageIndex && this.pageSize == search.pageSize && Intrinsics.areEqual(this.openId, search.openId) && Intrinsics.areEqual(this.startTime, search.startTime) && Intrinsics.areEqual(this.endTime, search.endTime)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Same 31-multiplier fold over pageIndex, pageSize, openId, startTime, endTime in that order;
     * each null string adds 0. With index 1, size 500 and all strings null: (1*31+500)*31*31*31 =
     * 15,819,021.
     */
    public int hashCode() {
        int result = ((this.pageIndex * 31) + this.pageSize) * 31;
        String openId = this.openId;
        int endTimeHash = 0;
        int withOpenId = (result + (openId != null ? openId.hashCode() : 0)) * 31;
        String startTime = this.startTime;
        int withStartTime = (withOpenId + (startTime != null ? startTime.hashCode() : 0)) * 31;
        String endTime = this.endTime;
        if (endTime != null) {
            endTimeHash = endTime.hashCode();
        }
        return withStartTime + endTimeHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("StoreRecordSearch(pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", openId=");
        sb.append(this.openId);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        return sb.append(this.endTime).append(")").toString();
    }
}
