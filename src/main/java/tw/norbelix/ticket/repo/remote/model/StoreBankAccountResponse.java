/*
 * Represents a store's bank account together with its passbook upload and verification state,
 * mapped to JSON keys through @Json names and passed between Android components as a Parcelable.
 * The nine-argument constructor null-checks every reference argument, so objects built through it
 * hold non-null strings and a non-null status. The no-argument and mask constructors supply empty
 * strings, false and NOT_VERIFICATION_YET as defaults. All fields stay public and mutable, so that
 * non-null state holds only until some code assigns to them. Parcel writing and reading mirror
 * each other field by field, with the boolean carried as an int.
 */
package tw.norbelix.ticket.repo.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import model.status.VerificationStatus;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class StoreBankAccountResponse implements Parcelable {

    @Json(name = "bankAccount")
    public String bankAccount;
    @Json(name = "bankCode")
    public String bankCode;
    @Json(name = "branchCode")
    public String branchCode;
    @Json(name = "isUploadedPassbook")
    public boolean isUploadedPassbook;
    @Json(name = "name")
    public String name;
    @Json(name = "openId")
    public String openId;
    @Json(name = "passbookImgUrl")
    public String passbookImgUrl;
    @Json(name = "status")
    public VerificationStatus status;
    @Json(name = "storeNo")
    public String storeNo;

    /**
     * Checks all eight reference arguments before assigning any field, so a null one throws before
     * anything is stored. Both other constructors and createFromParcel end here.
     */
    public StoreBankAccountResponse(String bankAccount, String bankCode, String branchCode, boolean isUploadedPassbook, String name, String openId, String passbookImgUrl, VerificationStatus status, String storeNo) {
        Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(branchCode, "branchCode");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(passbookImgUrl, "passbookImgUrl");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(storeNo, "storeNo");
        this.bankAccount = bankAccount;
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        this.isUploadedPassbook = isUploadedPassbook;
        this.name = name;
        this.openId = openId;
        this.passbookImgUrl = passbookImgUrl;
        this.status = status;
        this.storeNo = storeNo;
    }

    // Each bit of mask selects the default value of the matching argument.
    public StoreBankAccountResponse(String bankAccount, String bankCode, String branchCode, boolean isUploadedPassbook,
            String name, String openId, String passbookImgUrl, VerificationStatus status, String storeNo, int mask) {
        // With a bit clear, each string and status gets the caller's argument, and a null one still
        // fails the delegate's null checks. isUploadedPassbook likewise uses the caller's value when
        // its bit is clear. A full mask of 0x1FF gives the same result as the no-arg constructor.
        this((mask & 1) != 0 ? "" : bankAccount, (mask & 2) != 0 ? "" : bankCode, (mask & 4) != 0 ? "" : branchCode,
                (mask & 8) != 0 ? false : isUploadedPassbook, (mask & 0x10) != 0 ? "" : name,
                (mask & 0x20) != 0 ? "" : openId, (mask & 0x40) != 0 ? "" : passbookImgUrl,
                (mask & 0x80) != 0 ? VerificationStatus.NOT_VERIFICATION_YET : status,
                (mask & 0x100) != 0 ? "" : storeNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes nine values in field order, sending isUploadedPassbook as 1 or 0 through writeInt
        // and status as its constant name. status must be non-null at this point because
        // status.name() is called on it.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(bankAccount);
        parcel.writeString(bankCode);
        parcel.writeString(branchCode);
        parcel.writeInt(isUploadedPassbook ? 1 : 0);
        parcel.writeString(name);
        parcel.writeString(openId);
        parcel.writeString(passbookImgUrl);
        parcel.writeString(status.name());
        parcel.writeString(storeNo);
    }

    /**
     * Constructor of empty status.
     * */
    public StoreBankAccountResponse() {
        this(
                "",
                "",
                "",
                false,
                "",
                "",
                "",
                VerificationStatus.NOT_VERIFICATION_YET,
                ""
        );
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same reference and false for null or another type. Otherwise it
        // compares the boolean with == and the eight other fields with the null-aware
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof StoreBankAccountResponse) {
                StoreBankAccountResponse response = (StoreBankAccountResponse) other;
                if (Intrinsics.areEqual(bankAccount, response.bankAccount)
                        && Intrinsics.areEqual(bankCode, response.bankCode)
                        && Intrinsics.areEqual(branchCode, response.branchCode)
                        && isUploadedPassbook == response.isUploadedPassbook
                        && Intrinsics.areEqual(name, response.name) && Intrinsics.areEqual(openId, response.openId)
                        && Intrinsics.areEqual(passbookImgUrl, response.passbookImgUrl)
                        && Intrinsics.areEqual(status, response.status)
                        && Intrinsics.areEqual(storeNo, response.storeNo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (bankAccount != null ? bankAccount.hashCode() : 0) * 31;
        result = (result + (bankCode != null ? bankCode.hashCode() : 0)) * 31;
        result = (result + (branchCode != null ? branchCode.hashCode() : 0)) * 31;
        // true contributes 1 and false 0, the same mapping writeToParcel uses for the parcel.
        result = (result + (isUploadedPassbook ? 1 : 0)) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (openId != null ? openId.hashCode() : 0)) * 31;
        result = (result + (passbookImgUrl != null ? passbookImgUrl.hashCode() : 0)) * 31;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        return result + (storeNo != null ? storeNo.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StoreBankAccountResponse(bankAccount=");
        builder.append(bankAccount).append(", bankCode=").append(bankCode).append(", branchCode=").append(branchCode)
                .append(", isUploadedPassbook=").append(isUploadedPassbook).append(", name=").append(name)
                .append(", openId=").append(openId).append(", passbookImgUrl=").append(passbookImgUrl)
                .append(", status=").append(status).append(", storeNo=").append(storeNo).append(")");
        return builder.toString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new StoreBankAccountResponse.ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final StoreBankAccountResponse createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote. Any nonzero int becomes true, so a written 1
            // comes back true and 0 comes back false. Enum.valueOf throws if the string names no
            // VerificationStatus constant, and a null string makes the constructor's checks throw.
            Intrinsics.checkNotNullParameter(in, "in");
            return new StoreBankAccountResponse(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() != 0,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    Enum.valueOf(VerificationStatus.class,in.readString()),
                    in.readString()
            );
        }

        @Override
        public final  StoreBankAccountResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel framework to fill.
            return new  StoreBankAccountResponse[size];
        }
    }

}
