/*
 * One page of news from the server: Moshi fills list with NewsRecord entries and pageInfo with
 * paging data. With no explicit constructor, both fields stay null until they are set, and equals,
 * hashCode and toString allow for null in each.
 */
package tw.norbelix.ticket.repo.remote.response;

import java.util.List;

import com.squareup.moshi.Json;

import tw.norbelix.ticket.repo.remote.model.NewsRecord;
import tw.norbelix.ticket.repo.remote.model.PageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NewsListResponse {
    @Json(name = "list")
    public List<NewsRecord> list;

    @Json(name = "pageInfo")
    public PageInfo pageInfo;

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NewsListResponse) {
                NewsListResponse response = (NewsListResponse) other;
                if (Intrinsics.areEqual(this.list, response.list) && Intrinsics.areEqual(this.pageInfo, response.pageInfo)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is listHash*31 + pageInfoHash, with 0 for null. The list part follows the List
     * contract, so two lists with equal elements in the same order hash the same.
     */
    public int hashCode() {
        List<NewsRecord> list = this.list;
        int pageInfoHash = 0;
        int result = (list != null ? list.hashCode() : 0) * 31;
        PageInfo pageInfo = this.pageInfo;
        if (pageInfo != null) {
            pageInfoHash = pageInfo.hashCode();
        }
        return result + pageInfoHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NewsListResponse(list=");
        sb.append(this.list);
        sb.append(", pageInfo=");
        sb.append(this.pageInfo);
        sb.append(")");
        return sb.toString();
    }
}
