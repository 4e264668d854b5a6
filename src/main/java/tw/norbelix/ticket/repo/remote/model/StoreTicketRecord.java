package tw.norbelix.ticket.repo.remote.model;

import s.f.a.q_2;

import y.r.c.h;

/**
 * Plain model for one store ticket row. Equality covers every field, so two rows match only if all
 * twelve values match.
 */
public final class StoreTicketRecord {

  @q_2(name = "storeId")
  public int storeId;

  @q_2(name = "openId")
  public String openId;

  @q_2(name = "storeName")
  public String storeName;

  @q_2(name = "ticketUseTimeUtc")
  public String ticketUseTimeUtc;

  @q_2(name = "customerName")
  public String customerName;

  @q_2(name = "customerIdNo")
  public String customerIdNo;

  /**
   * The key is spelled "customerPone" in the payload. Correcting the spelling here would leave the
   * field unfilled.
   */
  @q_2(name = "customerPone")
  public String customerPone;

  @q_2(name = "ticketNo")
  public String ticketNo;

  @q_2(name = "ticketDiscount")
  public int ticketDiscount;

  @q_2(name = "useCategoryFlag")
  public int useCategoryFlag;

  /**
   * The Java name differs from the wire key "ticketReturnTimeUtc". Keep the annotation name as it
   * is when renaming the field, or the value stops mapping.
   */
  @q_2(name = "ticketReturnTimeUtc")
  public String refundTimeUtc;

  @q_2(name = "ticketIsReturn")
  public boolean ticketIsReturn;

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StoreTicketRecord))
      return false;
    StoreTicketRecord storeTicketRecord = (StoreTicketRecord) other;
    return storeId == storeTicketRecord.storeId
        && h.a(openId, storeTicketRecord.openId)
        && h.a(storeName, storeTicketRecord.storeName)
        && h.a(ticketUseTimeUtc, storeTicketRecord.ticketUseTimeUtc)
        && h.a(customerName, storeTicketRecord.customerName)
        && h.a(customerIdNo, storeTicketRecord.customerIdNo)
        && h.a(customerPone, storeTicketRecord.customerPone)
        && h.a(ticketNo, storeTicketRecord.ticketNo)
        && ticketDiscount == storeTicketRecord.ticketDiscount
        && useCategoryFlag == storeTicketRecord.useCategoryFlag
        && h.a(refundTimeUtc, storeTicketRecord.refundTimeUtc)
        && ticketIsReturn == storeTicketRecord.ticketIsReturn;
  }

  /**
   * This must use the same fields as equals. Null strings count as 0 and the boolean as 1 or 0. A
   * field added to the class needs adding to equals, hashCode and toString together.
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

  @Override public String toString() {
    return "StoreTicketRecord(storeId=" + storeId + ", openId=" + openId + ", storeName=" + storeName
        + ", ticketUseTimeUtc=" + ticketUseTimeUtc + ", customerName=" + customerName + ", customerIdNo="
        + customerIdNo + ", customerPone=" + customerPone + ", ticketNo=" + ticketNo + ", ticketDiscount=" +ticketDiscount
        + ", useCategoryFlag=" + useCategoryFlag + ", refundTimeUtc=" + refundTimeUtc
        + ", ticketIsReturn=" + ticketIsReturn + ")";
  }
}
