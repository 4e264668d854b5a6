/*
 * Paged response with two int totals, a list of PushLogMemberItem and a PageInfo. getList and
 * getPageInfo expose the last two; the totals can be read only through equals, hashCode and
 * toString. There is no constructor argument or setter, so all four fields are filled by writing
 * private fields. equals and hashCode walk the fields in the same order.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

import java.util.List;

import tw.norbelix.ticket.repo.remote.model.PageInfo;
import tw.norbelix.ticket.repo.remote.model.PushLogMemberItem;

/**
 * 消費者推播紀錄回應
 */
public final class PushLogsMemberResponse {
    /**
     * 累計折抵
     */
    @JsonName(name = "totalDiscount")
    private int totalDiscount;
    /**
     * 票券退回數量
     */
    @JsonName(name = "totalReturnAmount")
    private int totalReturnAmount;
    /**
     * {@link PushLogMemberItem}
     */
    @JsonName(name = "list")
    private List<PushLogMemberItem> list;
    /**
     * 頁資訊
     */
    @JsonName(name = "pageInfo")
    private PageInfo pageInfo;

    /**
     * Returns the stored list reference, not a copy.
     */
    public final List<PushLogMemberItem> getList() {
        return this.list;
    }

    /**
     * Returns null if the field was never filled.
     */
    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushLogsMemberResponse)) {
            return false;
        }
        PushLogsMemberResponse response = (PushLogsMemberResponse) o;
        // The two ints are compared before the objects, and the first mismatch returns false.
        if (totalDiscount != response.totalDiscount) {
            return false;
        }
        if (totalReturnAmount != response.totalReturnAmount) {
            return false;
        }
        // list and then pageInfo go through Checks.areEqual.
        if (!Checks.areEqual(list, response.list)) {
            return false;
        }
        if (!Checks.areEqual(pageInfo, response.pageInfo)) {
            return false;
        }
        return true;
    }

    /**
     * list and pageInfo may be null and then count as 0. The field order is
     * totalDiscount, totalReturnAmount, list, pageInfo.
     */
    @Override
    public int hashCode() {
        // Worked example: totalDiscount 10, totalReturnAmount 2, and list and pageInfo both null
        // give 10, then 312, then 9672, then 299832.
        int result = totalDiscount;
        result = 31 * result + totalReturnAmount;
        result = 31 * result + (list != null ? list.hashCode() : 0);
        result = 31 * result + (pageInfo != null ? pageInfo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null list or pageInfo values print as the text null.
        return "PushLogsMemberResponse(" +
                "totalDiscount=" + totalDiscount +
                ", totalReturnAmount=" + totalReturnAmount +
                ", list=" + list +
                ", pageInfo=" + pageInfo +
                ')';
    }
}
