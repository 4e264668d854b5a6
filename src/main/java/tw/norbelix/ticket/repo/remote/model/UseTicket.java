/*
 * Carries one ticket's write-off result as Moshi maps it from JSON, with equality, hashing and
 * text over all five fields.
 */
package tw.norbelix.ticket.repo.remote.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class UseTicket {

  @Json(name = "no")
  public String no;

  /**
   * Unlike the int discounts in the other models here, this one is a double, which is why equals
   * and hashCode use the Double helpers.
   */
  @Json(name = "discount")
  public double discount;

  @Json(name = "expireTimeUtc")
  public String expireTimeUtc;

  @Json(name = "writeOffResult")
  public int writeOffResult;

  @Json(name = "writeOffMessage")
  public String writeOffMessage;

  /**
   * Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
   * Double.hashCode follows the same rule, so equal objects hash alike.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UseTicket))
      return false;
    UseTicket useTicket = (UseTicket) other;
    return Intrinsics.areEqual(no, useTicket.no)
        && Double.compare(discount, useTicket.discount) == 0
        && Intrinsics.areEqual(expireTimeUtc, useTicket.expireTimeUtc)
        && writeOffResult == useTicket.writeOffResult
        && Intrinsics.areEqual(writeOffMessage, useTicket.writeOffMessage);
  }

  @Override public int hashCode() {
    return ((((((((no != null ? no.hashCode() : 0) * 31) + Double.hashCode(discount)) * 31) + (expireTimeUtc != null ? expireTimeUtc.hashCode() : 0)) * 31)
        + writeOffResult) * 31) + (writeOffMessage != null ? writeOffMessage.hashCode() : 0);
  }

  @Override public String toString() {
    return "UseTicket(no=" + no + ", discount=" + discount + ", expireTimeUtc=" + expireTimeUtc
        + ", writeOffResult=" + writeOffResult + ", writeOffMessage=" + writeOffMessage + ")";
  }
}
