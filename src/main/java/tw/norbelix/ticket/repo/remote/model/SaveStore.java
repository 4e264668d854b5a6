/*
 * Holds one store's profile as a value object whose fields map to JSON keys through Moshi @Json
 * names, and which Android components pass to each other as a Parcelable. All construction funnels
 * into the 21-argument constructor, where fields are set and every string except
 * lastSendAuditTimeUtc is checked for null. The no-argument constructor goes through the mask
 * constructor, which swaps in defaults before delegating. Because a Parcel has no keys,
 * writeToParcel and ParcelCreator.createFromParcel must move the fields in the same order and with
 * the same types. equals, hashCode and toString each cover all 21 fields in declaration order.
 */
package tw.norbelix.ticket.repo.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import tw.norbelix.ticket.enum_.StoreStatus;

public final class SaveStore implements Parcelable {

    /**
     * openId, tel, description, url, fbLink, category, categoryName, freeGift, giveaway and
     * lastSendAuditTimeUtc are non-final, so callers can change them after construction; the other
     * fields stay fixed once set. hashCode reads the mutable fields too, so only change one while
     * the object is not a key in a hash-based collection.
     */
    @Json(name = "openId")
    public String openId;
    @Json(name = "name")
    public final String name;
    @Json(name = "county")
    public final String county;
    @Json(name = "township")
    public final String township;
    @Json(name = "address")
    public final String address;
    @Json(name = "contactPerson")
    public final String contactPerson;
    @Json(name = "contactPhone")
    public final String contactPhone;
    @Json(name = "idNo")
    public final String idNo;
    @Json(name = "businessRegistrationName")
    public final String businessName;
    @Json(name = "principal")
    public final String principle;
    @Json(name = "tel")
    public String tel;
    @Json(name = "description")
    public String description;
    @Json(name = "url")
    public String url;
    @Json(name = "fbLink")
    public String fbLink;
    @Json(name = "categoryFlag")
    public int category;
    @Json(name = "categoryName")
    public String categoryName;
    @Json(name = "serviceFlag")
    public final int serviceFlag;
    @Json(name = "freeGift")
    public int freeGift;
    @Json(name = "giveaway")
    public String giveaway;
    /**
     * The constructor's null check keeps this final field non-null, and writeToParcel relies on
     * that when it calls status.name().
     */
    @Json(name = "status")
    public final StoreStatus status;
    /**
     * This is the only string the constructor does not null-check, and the mask constructor
     * defaults it to null rather than to an empty string.
     */
    @Json(name = "lastSendAuditTimeUtc")
    public String lastSendAuditTimeUtc;

    /**
     * Every other constructor ends here, and so does createFromParcel. Each reference argument
     * except lastSendAuditTimeUtc goes through Intrinsics.checkNotNullParameter, which throws on
     * null. All checks run before any field is assigned, so a failing check leaves no field set.
     */
    public SaveStore(
            String openId,
            String name,
            String county,
            String township,
            String address,
            String contactPerson,
            String contactPhone,
            String idNo,
            String businessName,
            String principle,
            String tel,
            String description,
            String url,
            String fbLink,
            int category,
            String categoryName,
            int serviceFlag,
            int freeGift,
            String giveaway,
            StoreStatus status,
            String lastSendAuditTimeUtc
    ) {
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(county, "county");
        Intrinsics.checkNotNullParameter(township, "township");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(contactPerson, "contactPerson");
        Intrinsics.checkNotNullParameter(contactPhone, "contactPhone");
        Intrinsics.checkNotNullParameter(idNo, "idNo");
        Intrinsics.checkNotNullParameter(businessName, "businessName");
        Intrinsics.checkNotNullParameter(principle, "principle");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fbLink, "fbLink");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(giveaway, "giveaway");
        Intrinsics.checkNotNullParameter(status, "status");

        this.openId = openId;
        this.name = name;
        this.county = county;
        this.township = township;
        this.address = address;
        this.contactPerson = contactPerson;
        this.contactPhone = contactPhone;
        this.idNo = idNo;
        this.businessName = businessName;
        this.principle = principle;
        this.tel = tel;
        this.description = description;
        this.url = url;
        this.fbLink = fbLink;
        this.category = category;
        this.categoryName = categoryName;
        this.serviceFlag = serviceFlag;
        this.freeGift = freeGift;
        this.giveaway = giveaway;
        this.status = status;
        this.lastSendAuditTimeUtc = lastSendAuditTimeUtc;
    }

    /**
     * The mask 2097151 is 0x1FFFFF, with all 21 low bits set, so every argument takes its default.
     * That gives empty strings, category 1, serviceFlag 1, freeGift 1, status NOT_SEND and
     * lastSendAuditTimeUtc null. The nulls and zeros passed alongside the mask are never used.
     */
    public SaveStore() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0, null,
                null, null, 2097151);
    }

    // Each bit of mask selects the default value of the matching argument.
    public SaveStore(String openId, String name, String county, String township, String address,
            String contactPerson, String contactPhone, String idNo, String businessName, String principle,
            String tel, String description, String url, String fbLink, int category, String categoryName,
            int serviceFlag, int freeGift, String giveaway, StoreStatus status, String lastSendAuditTimeUtc,
            int mask) {
        // A clear bit passes the caller's argument for every string and for
        // status too; a set bit passes the default. The three int fields likewise use the caller's
        // value when their bit is clear.
        this((mask & 1) != 0 ? "" : openId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : county,
                (mask & 8) != 0 ? "" : township, (mask & 0x10) != 0 ? "" : address, (mask & 0x20) != 0 ? "" : contactPerson,
                (mask & 0x40) != 0 ? "" : contactPhone, (mask & 0x80) != 0 ? "" : idNo, (mask & 0x100) != 0 ? "" : businessName,
                (mask & 0x200) != 0 ? "" : principle, (mask & 0x400) != 0 ? "" : tel, (mask & 0x800) != 0 ? "" : description,
                (mask & 0x1000) != 0 ? "" : url, (mask & 0x2000) != 0 ? "" : fbLink,
                (mask & 0x4000) != 0 ? 1 : category, (mask & 0x8000) != 0 ? "" : categoryName,
                (mask & 0x10000) != 0 ? 1 : serviceFlag, (mask & 0x20000) == 0 ? freeGift : 1,
                (mask & 0x40000) != 0 ? "" : giveaway, (mask & 0x80000) != 0 ? StoreStatus.NOT_SEND : status,
                (mask & 0x100000) != 0 ? null : lastSendAuditTimeUtc);
        // Bit 0x100000 is read here too; the delegate call above has already used it for
        // lastSendAuditTimeUtc.
        int lastSendAuditTimeFlag = mask & 0x100000;
    }

    /**
     * No file descriptors are written to the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes all 21 fields in declaration order: ints with writeInt, status as its constant
        // name, and everything else with writeString. createFromParcel reads them back in exactly
        // this order. Adding, removing or moving a write needs the same change there, or every
        // later field is misread.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(openId);
        parcel.writeString(name);
        parcel.writeString(county);
        parcel.writeString(township);
        parcel.writeString(address);
        parcel.writeString(contactPerson);
        parcel.writeString(contactPhone);
        parcel.writeString(idNo);
        parcel.writeString(businessName);
        parcel.writeString(principle);
        parcel.writeString(tel);
        parcel.writeString(description);
        parcel.writeString(url);
        parcel.writeString(fbLink);
        parcel.writeInt(category);
        parcel.writeString(categoryName);
        parcel.writeInt(serviceFlag);
        parcel.writeInt(freeGift);
        parcel.writeString(giveaway);
        parcel.writeString(status.name());
        parcel.writeString(lastSendAuditTimeUtc);
    }

    /**
     * Returns true at once for the same reference. Returns false for null or any other type, since
     * instanceof fails for both. Otherwise it compares object fields with the null-aware
     * Intrinsics.areEqual and the three ints with ==.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SaveStore) {
                SaveStore store = (SaveStore) other;
                if (Intrinsics.areEqual(openId, store.openId) && Intrinsics.areEqual(name, store.name)
                        && Intrinsics.areEqual(county, store.county) && Intrinsics.areEqual(township, store.township)
                        && Intrinsics.areEqual(address, store.address)
                        && Intrinsics.areEqual(contactPerson, store.contactPerson)
                        && Intrinsics.areEqual(contactPhone, store.contactPhone)
                        && Intrinsics.areEqual(idNo, store.idNo)
                        && Intrinsics.areEqual(businessName, store.businessName)
                        && Intrinsics.areEqual(principle, store.principle) && Intrinsics.areEqual(tel, store.tel)
                        && Intrinsics.areEqual(description, store.description) && Intrinsics.areEqual(url, store.url)
                        && Intrinsics.areEqual(fbLink, store.fbLink) && category == store.category
                        && Intrinsics.areEqual(categoryName, store.categoryName) && serviceFlag == store.serviceFlag
                        && freeGift == store.freeGift && Intrinsics.areEqual(giveaway, store.giveaway)
                        && Intrinsics.areEqual(status, store.status)
                        && Intrinsics.areEqual(lastSendAuditTimeUtc, store.lastSendAuditTimeUtc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order as result = (result + h) * 31, using 0 for a null
        // field. The last field is added without a final multiply, and int overflow wraps
        // silently. Objects that equals accepts get equal hashes, because both methods read the
        // same fields.
        int result = (openId != null ? openId.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (county != null ? county.hashCode() : 0)) * 31;
        result = (result + (township != null ? township.hashCode() : 0)) * 31;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        result = (result + (contactPerson != null ? contactPerson.hashCode() : 0)) * 31;
        result = (result + (contactPhone != null ? contactPhone.hashCode() : 0)) * 31;
        result = (result + (idNo != null ? idNo.hashCode() : 0)) * 31;
        result = (result + (businessName != null ? businessName.hashCode() : 0)) * 31;
        result = (result + (principle != null ? principle.hashCode() : 0)) * 31;
        result = (result + (tel != null ? tel.hashCode() : 0)) * 31;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        result = (result + (url != null ? url.hashCode() : 0)) * 31;
        // category is folded straight in after fbLink's step; being an int, it needs no null
        // check. serviceFlag and freeGift are handled the same way below.
        result = ((result + (fbLink != null ? fbLink.hashCode() : 0)) * 31 + category) * 31;
        result = (((result + (categoryName != null ? categoryName.hashCode() : 0)) * 31 + serviceFlag) * 31
                + freeGift) * 31;
        result = (result + (giveaway != null ? giveaway.hashCode() : 0)) * 31;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        return result + (lastSendAuditTimeUtc != null ? lastSendAuditTimeUtc.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields print as the text null, because StringBuilder.append writes that for a null
        // reference.
        StringBuilder builder = new StringBuilder("SaveStore(openId=");
        builder.append(openId).append(", name=").append(name).append(", county=").append(county)
                .append(", township=").append(township).append(", address=").append(address)
                .append(", contactPerson=").append(contactPerson).append(", contactPhone=").append(contactPhone)
                .append(", idNo=").append(idNo).append(", businessName=").append(businessName)
                .append(", principle=").append(principle).append(", tel=").append(tel)
                .append(", description=").append(description).append(", url=").append(url)
                .append(", fbLink=").append(fbLink).append(", category=").append(category)
                .append(", categoryName=").append(categoryName).append(", serviceFlag=").append(serviceFlag)
                .append(", freeGift=").append(freeGift).append(", giveaway=").append(giveaway)
                .append(", status=").append(status).append(", lastSendAuditTimeUtc=").append(lastSendAuditTimeUtc)
                .append(")");
        return builder.toString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new SaveStore.ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final SaveStore createFromParcel(Parcel in) {
            // Reads fields in the order writeToParcel wrote them. Enum.valueOf throws if the
            // string names no StoreStatus constant. A null read for any null-checked argument
            // makes the constructor throw.
            Intrinsics.checkNotNullParameter(in, "in");
            return new SaveStore(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    Enum.valueOf(StoreStatus.class, in.readString()),
                    in.readString()
            );
        }

        @Override
        public final  SaveStore[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel framework to fill.
            return new SaveStore[size];
        }
    }


}
