/*
 * Paged response holding a discount total, a list of MemberTicketRecord rows, a PageInfo and a
 * count. All four are filled only by writing private fields, since there is no constructor
 * argument or setter. equals and hashCode take the fields in one order: totalDiscount, list,
 * pageInfo, refundCount.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

import java.util.List;

import tw.norbelix.ticket.repo.remote.model.MemberTicketRecord;
import tw.norbelix.ticket.repo.remote.model.PageInfo;

/**
 * 消費者兌換紀錄回應
 */
public final class MemberTicketRecordResp {
    /**
     * 累計折抵
     */
    @JsonName(name = "totalDiscount")
    private int totalDiscount;
    /**
     * {@link MemberTicketRecord}
     */
    @JsonName(name = "list")
    private List<MemberTicketRecord> list;
    /**
     * 頁資訊
     */
    @JsonName(name = "pageInfo")
    private PageInfo pageInfo;
    /**
     * 總共退貨數量
     */
    @JsonName(name = "totalReturnCount")
    private int refundCount;

    /**
     * The only accessor. totalDiscount, pageInfo and refundCount are visible only through equals,
     * hashCode and toString.
     */
    public final List<MemberTicketRecord> getList() {
        return this.list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberTicketRecordResp)) {
            return false;
        }
        MemberTicketRecordResp resp = (MemberTicketRecordResp) o;
        // totalDiscount is checked first, and the first mismatch returns false; refundCount is
        // checked last and its comparison is returned directly.
        if (totalDiscount != resp.totalDiscount) {
            return false;
        }
        if (!Checks.areEqual(list, resp.list)) {
            return false;
        }
        if (!Checks.areEqual(pageInfo, resp.pageInfo)) {
            return false;
        }
        return refundCount == resp.refundCount;
    }

    @Override
    public int hashCode() {
        // Worked example: totalDiscount 5, list hash 1, a null pageInfo and refundCount 2 give 5,
        // then 156, then 4836, then 149918.
        int result = totalDiscount;
        result = 31 * result + list.hashCode();
        result = 31 * result + (pageInfo != null ? pageInfo.hashCode() : 0);
        result = 31 * result + refundCount;
        return result;
    }

    @Override
    public String toString() {
        // The label refundCount is the Java field name, not the totalReturnCount key on its
        // annotation.
        return "MemberTicketRecordResp(totalDiscount=" +
                totalDiscount +
                ", list=" +
                list +
                ", pageInfo=" +
                pageInfo +
                ", refundCount=" +
                refundCount +
                ')';
    }
}
