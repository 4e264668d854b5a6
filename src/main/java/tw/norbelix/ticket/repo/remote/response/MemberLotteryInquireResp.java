/*
 * Immutable wrapper around one list of LotteryRecord items, supplied by the constructor and
 * returned by getList. equals, hashCode and toString all delegate to that list.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

import java.util.List;

import tw.norbelix.ticket.repo.remote.model.LotteryRecord;

/**
 * 消費者抽獎資訊查詢回應
 */
public final class MemberLotteryInquireResp {
    /**
     * {@link LotteryRecord}
     */
    @JsonName(name = "list")
    private final List<LotteryRecord> list;

    public MemberLotteryInquireResp(List<LotteryRecord> list) {
        // Keeps the caller's list reference. Later changes to that list show through getList and
        // change equals and hashCode.
        this.list = list;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the list alter this
     * object's equality and hash.
     */
    public final List<LotteryRecord> getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberLotteryInquireResp)) {
            return false;
        }
        MemberLotteryInquireResp resp = (MemberLotteryInquireResp) o;
        if (!Checks.areEqual(list, resp.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A java.util.List hash depends on both element order and each element's hashCode.
        return list.hashCode();
    }

    @Override
    public String toString() {
        return "MemberLotteryInquireResp(list=" + list + ')';
    }
}
