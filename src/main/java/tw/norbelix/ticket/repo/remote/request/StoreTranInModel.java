/*
 * Holder of two strings, storeOpenId and tranNo. It is created empty by a no-argument constructor
 * and has no setter or getter. equals compares both fields with Checks.areEqual, and hashCode
 * combines them in the same order.
 */
package tw.norbelix.ticket.repo.remote.request;

import checks.Checks;

import json.JsonName;

public final class StoreTranInModel {
    @JsonName(name = "storeOpenId")
    private String storeOpenId;
    @JsonName(name = "tranNo")
    private String tranNo;

    /**
     * Both fields start null.
     */
    public StoreTranInModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreTranInModel)) {
            return false;
        }
        StoreTranInModel model = (StoreTranInModel) o;
        // The first mismatch returns false.
        if (!Checks.areEqual(storeOpenId, model.storeOpenId)) {
            return false;
        }
        if (!Checks.areEqual(tranNo, model.tranNo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: string hashes 1 and 2 give 31*1+2=33, while swapping them gives 63.
        int result = storeOpenId.hashCode();
        result = 31 * result + tranNo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "StoreTranInModel(" +
                "storeOpenId=" + storeOpenId +
                ", tranNo=" + tranNo +
                ')';
    }
}
