/*
 * Holds one store's ticket-use record as Moshi maps it from JSON, and gives it equality, hashing
 * and text built from all twelve fields. The three overrides read the same fields in the same
 * order. A field added to one of them must be added to all three, or equal records could hash
 * differently.
 */
package tw.norbelix.ticket.repo.remote.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class StoreTicketRecord {

  @Json(name = "storeId")
  public int storeId;

  @Json(name = "openId")
  public String openId;

  @Json(name = "storeName")
  public String storeName;

  @Json(name = "ticketUseTimeUtc")
  public String ticketUseTimeUtc;

  @Json(name = "customerName")
  public String customerName;

  @Json(name = "customerIdNo")
  public String customerIdNo;

  @Json(name = "customerPone")
  public String customerPone;

  @Json(name = "ticketNo")
  public String ticketNo;

  @Json(name = "ticketDiscount")
  public int ticketDiscount;

  @Json(name = "useCategoryFlag")
  public int useCategoryFlag;

  /**
   * The JSON key is ticketReturnTimeUtc while the field is refundTimeUtc. Moshi follows the
   * annotation, so renaming the field keeps the mapping, but changing the key breaks parsing.
   */
  @Json(name = "ticketReturnTimeUtc")
  public String refundTimeUtc;

  @Json(name = "ticketIsReturn")
  public boolean ticketIsReturn;

  /**
   * Compares every field. Intrinsics.areEqual treats two null strings as equal and otherwise uses
   * String.equals, so records with the same missing values still match.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StoreTicketRecord))
      return false;
    StoreTicketRecord storeTicketRecord = (StoreTicketRecord) other;
    return storeId == storeTicketRecord.storeId
        && Intrinsics.areEqual(openId, storeTicketRecord.openId)
        && Intrinsics.areEqual(storeName, storeTicketRecord.storeName)
        && Intrinsics.areEqual(ticketUseTimeUtc, storeTicketRecord.ticketUseTimeUtc)
        && Intrinsics.areEqual(customerName, storeTicketRecord.customerName)
        && Intrinsics.areEqual(customerIdNo, storeTicketRecord.customerIdNo)
        && Intrinsics.areEqual(customerPone, storeTicketRecord.customerPone)
        && Intrinsics.areEqual(ticketNo, storeTicketRecord.ticketNo)
        && ticketDiscount == storeTicketRecord.ticketDiscount
        && useCategoryFlag == storeTicketRecord.useCategoryFlag
        && Intrinsics.areEqual(refundTimeUtc, storeTicketRecord.refundTimeUtc)
        && ticketIsReturn == storeTicketRecord.ticketIsReturn;
  }

  /**
   * Folds the fields left to right with multiplier 31, using 0 for a null string and 1 or 0 for
   * ticketIsReturn. For example, storeId 1 with everything else null, zero or false gives 31 to
   * the eleventh power, which wraps in int arithmetic; that wrap is harmless for hashing.
   */
  @Override public int hashCode() {
    return ((((((((((storeId * 31
        + (openId != null ? openId.hashCode() : 0)) * 31
        + (storeName != null ? storeName.hashCode() : 0)) * 31
        + (ticketUseTimeUtc != null ? ticketUseTimeUtc.hashCode() : 0)) * 31
        + (customerName != null ? customerName.hashCode() : 0)) * 31
        + (customerIdNo != null ? customerIdNo.hashCode() : 0)) * 31
        + (customerPone != null ? customerPone.hashCode() : 0)) * 31
        + (ticketNo != null ? ticketNo.hashCode() : 0)) * 31
        + ticketDiscount) * 31
        + useCategoryFlag) * 31
        + (refundTimeUtc != null ? refundTimeUtc.hashCode() : 0)) * 31
        + (ticketIsReturn ? 1 : 0);
  }

  /**
   * Prints every field, customer fields included, in declaration order, showing refundTimeUtc
   * under its Java name rather than its JSON key.
   */
  @Override public String toString() {
    return "StoreTicketRecord(storeId=" + storeId + ", openId=" + openId + ", storeName=" + storeName
        + ", ticketUseTimeUtc=" + ticketUseTimeUtc + ", customerName=" + customerName + ", customerIdNo="
        + customerIdNo + ", customerPone=" + customerPone + ", ticketNo=" + ticketNo + ", ticketDiscount=" +ticketDiscount
        + ", useCategoryFlag=" + useCategoryFlag + ", refundTimeUtc=" + refundTimeUtc
        + ", ticketIsReturn=" + ticketIsReturn + ")";
  }
}
