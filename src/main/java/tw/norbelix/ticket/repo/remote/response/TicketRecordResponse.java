/*
 * One page of store ticket records from the server: list holds StoreTicketRecord entries, pageInfo
 * holds the paging data, and two page-wide totals come with them. Moshi maps the JSON keys
 * totalDiscount, list, pageInfo and totalReturnCount onto these mutable fields. equals, hashCode
 * and toString use all four fields in declaration order, and a null list or pageInfo counts as 0
 * in the hash.
 */
package tw.norbelix.ticket.repo.remote.response;

import java.util.List;

import com.squareup.moshi.Json;

import tw.norbelix.ticket.repo.remote.model.PageInfo;
import tw.norbelix.ticket.repo.remote.model.StoreTicketRecord;

import kotlin.jvm.internal.Intrinsics;

public final class TicketRecordResponse {
    @Json(name = "totalDiscount")
    public int totalDiscount;

    @Json(name = "list")
    public List<StoreTicketRecord> list;

    @Json(name = "pageInfo")
    public PageInfo pageInfo;

    /**
     * Read from the JSON key totalReturnCount; because the Java name differs, toString prints it
     * as refundCount.
     */
    @Json(name = "totalReturnCount")
    public int refundCount;

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TicketRecordResponse) {
                TicketRecordResponse response = (TicketRecordResponse) other;
                if (this.totalDiscount == response.totalDiscount && Intrinsics.areEqual(this.list, response.list) && Intrinsics.areEqual(this.pageInfo, response.pageInfo) && this.refundCount == response.refundCount) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Example: discount 10, list and pageInfo null, refundCount 3 gives ((10*31+0)*31+0)*31+3 =
     * 297,913.
     */
    public int hashCode() {
        int result = this.totalDiscount * 31;
        List<StoreTicketRecord> list = this.list;
        int pageInfoHash = 0;
        int withList = (result + (list != null ? list.hashCode() : 0)) * 31;
        PageInfo pageInfo = this.pageInfo;
        if (pageInfo != null) {
            pageInfoHash = pageInfo.hashCode();
        }
        return ((withList + pageInfoHash) * 31) + this.refundCount;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TicketRecordResponse(totalDiscount=");
        sb.append(this.totalDiscount);
        sb.append(", list=");
        sb.append(this.list);
        sb.append(", pageInfo=");
        sb.append(this.pageInfo);
        sb.append(", refundCount=");
        return sb.append(this.refundCount).append(")").toString();
    }
}
