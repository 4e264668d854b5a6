package tw.norbelix.ticket.repo.remote.response;

import java.util.List;

import s.a.a.a.a;
import s.f.a.q_2;

import tw.norbelix.ticket.repo.remote.model.PageInfo;
import tw.norbelix.ticket.repo.remote.model.StoreTicketRecord;

import y.r.c.h;

public final class TicketRecordResponse {
    @q_2(name = "totalDiscount")
    public int totalDiscount;

    @q_2(name = "list")
    public List<StoreTicketRecord> list;

    @q_2(name = "pageInfo")
    public PageInfo pageInfo;

    @q_2(name = "totalReturnCount")
    public int refundCount;

    /**
     * All four fields count; refundCount is read from the JSON key totalReturnCount.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TicketRecordResponse) {
                TicketRecordResponse response = (TicketRecordResponse) other;
                if (this.totalDiscount == response.totalDiscount && h.a(this.list, response.list) && h.a(this.pageInfo, response.pageInfo) && this.refundCount == response.refundCount) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Fold order is totalDiscount, list, pageInfo, refundCount with multiplier 31; null list or
     * pageInfo adds 0. With all zeros and nulls except refundCount 2, the hash is 2.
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

    /**
     * The label printed is the field name refundCount, not the JSON key totalReturnCount.
     */
    public String toString() {
        StringBuilder sb = a.q("TicketRecordResponse(totalDiscount=");
        sb.append(this.totalDiscount);
        sb.append(", list=");
        sb.append(this.list);
        sb.append(", pageInfo=");
        sb.append(this.pageInfo);
        sb.append(", refundCount=");
        return a.l(sb, this.refundCount, ")");
    }
}
