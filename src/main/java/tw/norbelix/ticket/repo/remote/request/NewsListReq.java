/*
 * Request body for a paged news list, which Moshi writes under the JSON keys currentPageIndex,
 * openId and pageSize. The constructor takes a default page size from a bit mask and rejects a
 * null openId. equals, hashCode and toString all use the same three fields, so two requests with
 * equal values compare and hash alike.
 */
package tw.norbelix.ticket.repo.remote.request;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class NewsListReq {
    @Json(name = "currentPageIndex")
    public int currentPageIndex;

    @Json(name = "openId")
    public String openId;

    @Json(name = "pageSize")
    public int pageSize;

    // bit 4 of defaults selects the default page size
    public NewsListReq(int currentPageIndex, String openId, int pageSize, int defaults) {
        // Example: with defaults 4, any page size passed in becomes 500, while defaults 0 keeps
        // the caller's value; this constructor reads no other bit.
        pageSize = (defaults & 4) != 0 ? 500 : pageSize;
        // This check runs before any field is assigned, so a null openId ends construction with an
        // exception and no instance comes back.
        if (openId == null) {
            Intrinsics.checkNotNullParameter(null, "openId");
            throw null;
        }
        this.currentPageIndex = currentPageIndex;
        this.openId = openId;
        this.pageSize = pageSize;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NewsListReq) {
                NewsListReq req = (NewsListReq) other;
                if (this.currentPageIndex == req.currentPageIndex && Intrinsics.areEqual(this.openId, req.openId) && this.pageSize == req.pageSize) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null openId adds 0. For
     * index 2, openId null and size 20: (2*31+0)*31+20 = 1942.
     */
    public int hashCode() {
        int openIdHash = 0;
        int result = this.currentPageIndex * 31;
        String openId = this.openId;
        if (openId != null) {
            openIdHash = openId.hashCode();
        }
        return ((result + openIdHash) * 31) + this.pageSize;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NewsListReq(currentPageIndex=");
        sb.append(this.currentPageIndex);
        sb.append(", openId=");
        sb.append(this.openId);
        sb.append(", pageSize=");
        return sb.append(this.pageSize).append(")").toString();
    }
}
