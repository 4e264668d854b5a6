/*
 * Holds one month's write-off summary for a store: payment period dates, year-month, receipt
 * counts and status, allocated amount, a receipt view URL and a check date, with @Json names
 * mapping JSON keys onto fields. The class declares no constructor, so Java supplies the default
 * one and every field starts at 0 or null until assigned. equals, hashCode and toString each cover
 * all ten fields in declaration order.
 */
package tw.norbelix.ticket.repo.remote.model;

import app.data.model.status.ReceiptStatus;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class StoreMonthlyWriteOffRespDetail {
    @Json(name = "id")
    public int id;
    @Json(name = "paymentStartDateUtc")
    public String startDateUtc;
    @Json(name = "paymentEndDateUtc")
    public String endDateUtc;
    @Json(name = "yearMonth")
    public String yearMonth;
    @Json(name = "receiptCount")
    public int receiptCount;
    @Json(name = "receiptStatus")
    public ReceiptStatus receiptStatus;
    @Json(name = "allocatedAmount")
    public int allocatedAmount;
    @Json(name = "receiptViewUrl")
    public String receiptViewUrl;
    /**
     * The JSON key returnReceiptCount maps onto this field.
     */
    @Json(name = "returnReceiptCount")
    public int refundCount;
    @Json(name = "writeOffCheckDateUtc")
    public String checkDateUtc;

    @Override
    public boolean equals(Object other) {
        // Returns true for the same reference and false for null or another type. Otherwise it
        // compares the four ints with == and the six object fields with the null-aware
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof StoreMonthlyWriteOffRespDetail) {
                StoreMonthlyWriteOffRespDetail detail = (StoreMonthlyWriteOffRespDetail)other;
                if (this.id == detail.id && Intrinsics.areEqual(this.startDateUtc, detail.startDateUtc) && Intrinsics.areEqual(this.endDateUtc, detail.endDateUtc) && Intrinsics.areEqual(this.yearMonth, detail.yearMonth) && this.receiptCount == detail.receiptCount && Intrinsics.areEqual(this.receiptStatus, detail.receiptStatus) && this.allocatedAmount == detail.allocatedAmount && Intrinsics.areEqual(this.receiptViewUrl, detail.receiptViewUrl) && this.refundCount == detail.refundCount && Intrinsics.areEqual(this.checkDateUtc, detail.checkDateUtc)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts from id * 31 with no extra seed. A fresh instance, with every field 0 or null,
        // hashes to 0, because every step adds 0 and then multiplies 0 by 31.
        int result = this.id * 31;
        result = (result + (startDateUtc != null ? startDateUtc.hashCode() : 0)) * 31;
        result = (result + (endDateUtc != null ? endDateUtc.hashCode() : 0)) * 31;
        result = ((result + (yearMonth != null ? yearMonth.hashCode() : 0)) * 31 + receiptCount) * 31;
        result = ((result + (receiptStatus != null ? receiptStatus.hashCode() : 0)) * 31 + allocatedAmount) * 31;
        result = ((result + (receiptViewUrl != null ? receiptViewUrl.hashCode() : 0)) * 31 + refundCount) * 31;
        return result + (checkDateUtc != null ? checkDateUtc.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StoreMonthlyWriteOffRespDetail(id=");
        builder.append(this.id).append(", startDateUtc=").append(this.startDateUtc).append(", endDateUtc=").append(this.endDateUtc).append(", yearMonth=").append(this.yearMonth).append(", receiptCount=").append(this.receiptCount).append(", receiptStatus=").append(this.receiptStatus).append(", allocatedAmount=").append(this.allocatedAmount).append(", receiptViewUrl=").append(this.receiptViewUrl).append(", refundCount=").append(this.refundCount).append(", checkDateUtc=").append(this.checkDateUtc).append(")");
        return builder.toString();
    }

}
