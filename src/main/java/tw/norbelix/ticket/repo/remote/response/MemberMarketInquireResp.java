package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

import java.util.List;

import tw.norbelix.ticket.repo.remote.model.MarketInquireData;

/**
 * Holds a list of MarketInquireData. With no constructor argument and no setter, the list stays
 * null unless something writes the private field. getList returns it as stored, and equals,
 * hashCode and toString use it alone.
 */
public final class MemberMarketInquireResp {
    @JsonName(name = "list")
    private List<MarketInquireData> list;

    /**
     * Returns the stored reference, not a copy.
     */
    public final List<MarketInquireData> getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberMarketInquireResp)) {
            return false;
        }
        MemberMarketInquireResp resp = (MemberMarketInquireResp) o;
        if (!Checks.areEqual(list, resp.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // By the java.util.List contract, the same items in a different order give a different
        // hash.
        return list.hashCode();
    }

    @Override
    public String toString() {
        // A list that was never filled prints as null.
        return "MemberMarketInquireResp(list=" +
                list +
                ')';
    }
}
