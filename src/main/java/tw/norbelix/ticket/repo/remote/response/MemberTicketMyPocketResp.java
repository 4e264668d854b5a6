/*
 * Holds one list of MemberTicketMyPocket items, readable through getList. There is no constructor
 * argument or setter, so the list is filled only by writing the private field. equals, hashCode
 * and toString use that list alone.
 */
package tw.norbelix.ticket.repo.remote.response;

import checks.Checks;

import json.JsonName;

import java.util.List;

import tw.norbelix.ticket.repo.remote.model.MemberTicketMyPocket;

/**
 * 消費者我的票券錢包回應
 */
public final class MemberTicketMyPocketResp {
    /**
     * {@link MemberTicketMyPocket}
     */
    @JsonName(name = "list")
    private List<MemberTicketMyPocket> list;

    /**
     * Hands back the stored list itself, so edits to it change this object's equality and hash.
     */
    public final List<MemberTicketMyPocket> getList() {
        return this.list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberTicketMyPocketResp)) {
            return false;
        }
        MemberTicketMyPocketResp resp = (MemberTicketMyPocketResp) o;
        if (!Checks.areEqual(list, resp.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows the java.util.List contract: it depends on element order and on each
        // element.
        return list.hashCode();
    }

    @Override
    public String toString() {
        // A null list prints as null.
        return "MemberTicketMyPocketResp(list=" +
                list +
                ')';
    }
}
