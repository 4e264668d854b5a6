/*
 * Holds a ticket-verification response mapped by Moshi and lets Android pass it between components
 * as a Parcelable. Thirteen final fields carry JSON keys, while qrcode and serviceFlag have none
 * and can be changed later. writeToParcel writes all fifteen values in constructor order, and
 * TicketCreator reads them back in that order straight into the constructor, with status carried
 * as its enum constant name. equals, hashCode and toString cover all fifteen fields.
 */
package tw.norbelix.ticket.repo.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import model.status.TicketState;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyTicket implements Parcelable {

  @Json(name = "no")
  public final String no;

  @Json(name = "discount")
  public final int discount;

  @Json(name = "expireTimeUtc")
  public final String expireTimeUtc;

  @Json(name = "nowTimeUtc")
  public final String nowTimeUtc;

  @Json(name = "storeTown")
  public final String storeTown;

  @Json(name = "customerTown")
  public final String customerTown;

  @Json(name = "customerLastIdNo")
  public final String customerLastIdNo;

  @Json(name = "status")
  public final TicketState status;

  @Json(name = "verifyResult")
  public final int verifyResult;

  @Json(name = "verifyMessage")
  public final String verifyMessage;

  @Json(name = "customerId")
  public final int customerId;

  @Json(name = "useTimeUtc")
  public final String useTimeUtc;

  @Json(name = "useStoreName")
  public final String useStoreName;

  /**
   * Not annotated and not final, so it can be set after construction; it still takes part in
   * parceling, equality and hashing.
   */
  public String qrcode;

  public int serviceFlag;

  /**
   * Parameter order is the parcel order, because createFromParcel passes its reads by position.
   * Reordering the parameters alone puts values into the wrong fields, with no error when the
   * swapped ones share a type.
   */
  public VerifyTicket(String no, int discount, String expireTimeUtc, String nowTimeUtc, String storeTown
      , String customerTown, String customerLastIdNo, TicketState status
      , int verifyResult, String verifyMessage, int customerId
      , String useTimeUtc, String useStoreName, String qrcode, int serviceFlag) {
    this.no = no;
    this.discount = discount;
    this.expireTimeUtc = expireTimeUtc;
    this.nowTimeUtc = nowTimeUtc;
    this.storeTown = storeTown;
    this.customerTown = customerTown;
    this.customerLastIdNo = customerLastIdNo;
    this.status = status;
    this.verifyResult = verifyResult;
    this.verifyMessage = verifyMessage;
    this.customerId = customerId;
    this.useTimeUtc = useTimeUtc;
    this.useStoreName = useStoreName;
    this.qrcode = qrcode;
    this.serviceFlag = serviceFlag;
  }

  /**
   * Android finds the unparceling factory through this public static field named CREATOR. It is a
   * raw Creator, so results come back as Object.
   */
  public static final Creator CREATOR = new TicketCreator();

  public static final class TicketCreator implements Creator {

    @Override
    public Object createFromParcel(Parcel in) {
      // Reads mirror writeToParcel: string, int, five strings, status name, int, string, int,
      // three strings, int. TicketState.valueOf throws for an unknown name, so the parcel must
      // come from this class's writeToParcel.
      return new VerifyTicket(
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          TicketState.valueOf(in.readString()),
          in.readInt(),
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt()
      );
    }

    /**
     * Gives Android a typed array for parceling arrays of tickets; every slot starts null.
     */
    @Override
    public Object[] newArray(int size) {
      return new VerifyTicket[size];
    }

  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // A null parcel fails at once: the Kotlin check throws an exception naming parcel, and throw
    // null ends the method if that check ever returned.
    if (parcel == null) {
      Intrinsics.checkNotNullParameter(null, "parcel");
      throw null;
    }

    parcel.writeString(no);
    parcel.writeInt(discount);
    parcel.writeString(expireTimeUtc);
    parcel.writeString(nowTimeUtc);
    parcel.writeString(storeTown);
    parcel.writeString(customerTown);
    parcel.writeString(customerLastIdNo);
    // status must be non-null because name() is called on it; this constant name is what valueOf
    // reads back.
    parcel.writeString(status.name());
    parcel.writeInt(verifyResult);
    parcel.writeString(verifyMessage);
    parcel.writeInt(customerId);
    parcel.writeString(useTimeUtc);
    parcel.writeString(useStoreName);
    parcel.writeString(qrcode);
    parcel.writeInt(serviceFlag);
  }

  /**
   * 0 tells Android the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Matches only when all fifteen fields agree, qrcode and serviceFlag included. Two tickets
   * parsed from the same JSON differ as soon as one gets a qrcode.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof VerifyTicket))
      return false;
    VerifyTicket verifyTicket = (VerifyTicket) other;
    return Intrinsics.areEqual(no, verifyTicket.no) && discount == verifyTicket.discount && Intrinsics.areEqual(
        expireTimeUtc, verifyTicket.expireTimeUtc) && Intrinsics.areEqual(
        nowTimeUtc, verifyTicket.nowTimeUtc)
        && Intrinsics.areEqual(storeTown, verifyTicket.storeTown) && Intrinsics.areEqual(
        customerTown, verifyTicket.customerTown)
        && Intrinsics.areEqual(customerLastIdNo, verifyTicket.customerLastIdNo) && Intrinsics.areEqual(
        status, verifyTicket.status)
        && verifyResult == verifyTicket.verifyResult && Intrinsics.areEqual(verifyMessage, verifyTicket.verifyMessage)
        && customerId == verifyTicket.customerId && Intrinsics.areEqual(
        useTimeUtc, verifyTicket.useTimeUtc)
        && Intrinsics.areEqual(useStoreName, verifyTicket.useStoreName) && Intrinsics.areEqual(
        qrcode, verifyTicket.qrcode)
        && serviceFlag == verifyTicket.serviceFlag;
  }

  /**
   * Uses the same field order as equals, multiplier 31 and 0 for nulls, so equal tickets hash
   * alike.
   */
  @Override public int hashCode() {
    return (((((((((((((
        (no != null ? no.hashCode() : 0) * 31 + discount) * 31
        + (expireTimeUtc != null ? expireTimeUtc.hashCode() : 0)) * 31
        + (nowTimeUtc != null ? nowTimeUtc.hashCode() : 0)) * 31
        + (storeTown != null ? storeTown.hashCode() : 0)) * 31
        + (customerTown != null ? customerTown.hashCode() : 0)) * 31
        + (customerLastIdNo != null ? customerLastIdNo.hashCode() : 0)) * 31
        + (status != null ? status.hashCode() : 0)) * 31
        + verifyResult) * 31
        + (verifyMessage != null ? verifyMessage.hashCode() : 0)) * 31
        + customerId) * 31
        + (useTimeUtc != null ? useTimeUtc.hashCode() : 0)) * 31
        + (useStoreName != null ? useStoreName.hashCode() : 0)) * 31
        + (qrcode != null ? qrcode.hashCode() : 0)) * 31
        + serviceFlag;
  }

  @Override public String toString() {
    return
        "VerifyTicket(no=" + no + ", discount=" + discount + ", expireTimeUtc=" + expireTimeUtc
            + ", nowTimeUtc=" + nowTimeUtc + ", storeTown=" + storeTown + ", customerTown="
            + customerTown + ", customerLastIdNo=" + customerLastIdNo + ", status=" + status
            + ", verifyResult=" + verifyResult + ", verifyMessage=" + verifyMessage + ", customerId=" + customerId
            + ", useTimeUtc=" + useTimeUtc + ", useStoreName=" + useStoreName
            + ", qrcode=" + qrcode + ", serviceFlag=" + serviceFlag  + ")";
  }
}
