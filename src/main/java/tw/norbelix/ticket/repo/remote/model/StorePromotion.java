/*
 * Editable store promotion record that is bound to JSON keys and can be written to and rebuilt
 * from an Android Parcel. id and promotion are final, while the other seven fields have setters. A
 * blank instance from the no-argument constructor can be filled in through the setters and tested
 * with isEmpty. writeToParcel and ParcelCreator.createFromParcel must handle the nine fields in
 * the same order, with each nullable Integer preceded by a presence flag.
 */
package tw.norbelix.ticket.repo.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class StorePromotion implements Parcelable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StorePromotion> CREATOR = new ParcelCreator();
    @JsonKey(name = "id")
    private final Integer id;
    @JsonKey(name = "title")
    private String title;
    /**
     * Held as promotion but bound to the JSON key promotionType. It is final, so only a
     * constructor sets it.
     */
    @JsonKey(name = "promotionType")
    private final int promotion;
    @JsonKey(name = "promotionClass")
    private int promotionClass;
    @JsonKey(name = "originalPrice")
    private Integer originalPrice;
    @JsonKey(name = "preferentialPrice")
    private Integer preferentialPrice;
    @JsonKey(name = "startTimeUtc")
    private String startTimeUtc;
    @JsonKey(name = "endTimeUtc")
    private String endTimeUtc;
    @JsonKey(name = "remark")
    private String remark;

    @Override
    public final int hashCode() {
        // Nullable fields count as 0 when null, and the running value is multiplied by 31 after
        // each field, with remark's hash added last. Because setters change fields that this
        // method hashes, editing an instance changes its hash code.
        Integer id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        int result2 = ((HashUtil.combine(this.title, result, 31) + this.promotion) * 31 + this.promotionClass) * 31;
        Integer originalPrice = this.originalPrice;
        int result3 = (result2 + (originalPrice == null ? 0 : originalPrice.hashCode())) * 31;
        Integer preferentialPrice = this.preferentialPrice;
        int result4 = (result3 + (preferentialPrice == null ? 0 : preferentialPrice.hashCode())) * 31;
        String startTimeUtc = this.startTimeUtc;
        int result5 = (result4 + (startTimeUtc == null ? 0 : startTimeUtc.hashCode())) * 31;
        String endTimeUtc = this.endTimeUtc;
        int result6 = (result5 + (endTimeUtc != null ? endTimeUtc.hashCode() : 0)) * 31;
        return this.remark.hashCode() + result6;
    }

    @Override
    public final String toString() {
        return HashUtil.finishString(StringBuilderFactory.newBuilder("StorePromotion(id=").append(this.id)
                .append(", title=").append(this.title).append(", promotion=").append(this.promotion)
                .append(", promotionClass=").append(this.promotionClass).append(", originalPrice=")
                .append(this.originalPrice).append(", preferentialPrice=").append(this.preferentialPrice)
                .append(", startTimeUtc=").append(this.startTimeUtc).append(", endTimeUtc=").append(this.endTimeUtc)
                .append(", remark="), this.remark, ')');
    }

    public StorePromotion() {
        // Produces the blank instance that isEmpty reports as empty: id, both prices and both
        // times are null.
        this(0);
    }

    // The argument is ignored; every field gets its default value.
    public StorePromotion(int flags) {
        // title and remark are given non-null values so the checks in the full constructor pass.
        // promotion starts at 1 and promotionClass at 0.
        this(null, "", 1, 0, null, null, null, null, "");
    }

    public StorePromotion(Integer id, String title, int promotion, int promotionClass, Integer originalPrice,
            Integer preferentialPrice, String startTimeUtc, String endTimeUtc, String remark) {
        // Only title and remark are checked; every other reference parameter may be null.
        ValueChecks.checkNotNull("title", title);
        ValueChecks.checkNotNull("remark", remark);
        this.id = id;
        this.title = title;
        this.promotion = promotion;
        this.promotionClass = promotionClass;
        this.originalPrice = originalPrice;
        this.preferentialPrice = preferentialPrice;
        this.startTimeUtc = startTimeUtc;
        this.endTimeUtc = endTimeUtc;
        this.remark = remark;
    }

    public final String getEndTimeUtc() {
        return this.endTimeUtc;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getOriginalPrice() {
        return this.originalPrice;
    }

    public final Integer getPreferentialPrice() {
        return this.preferentialPrice;
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    public final int getPromotion() {
        return this.promotion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorePromotion)) {
            return false;
        }
        StorePromotion that = (StorePromotion) other;
        if (!ValueChecks.areEqual(this.id, that.id)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.promotion != that.promotion) {
            return false;
        }
        if (this.promotionClass != that.promotionClass) {
            return false;
        }
        if (!ValueChecks.areEqual(this.originalPrice, that.originalPrice)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.preferentialPrice, that.preferentialPrice)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.startTimeUtc, that.startTimeUtc)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.endTimeUtc, that.endTimeUtc)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.remark, that.remark)) {
            return false;
        }
        return true;
    }

    public final int getPromotionClass() {
        return this.promotionClass;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getStartTimeUtc() {
        return this.startTimeUtc;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEmpty() {
        // Looks only at the five nullable fields and ignores title, remark, promotion and
        // promotionClass. Example: a blank instance returns true, but after setOriginalPrice(100)
        // it returns false. Since id is final, an instance built with an id is never empty.
        return this.id == null && this.originalPrice == null && this.preferentialPrice == null
                && this.startTimeUtc == null && this.endTimeUtc == null;
    }

    /**
     * Setters exist for every field except id and promotion. Each one replaces the value without
     * any check.
     */
    public final void setEndTimeUtc(String endTimeUtc) {
        this.endTimeUtc = endTimeUtc;
    }

    public final void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setPreferentialPrice(Integer preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public final void setPromotionClass(int promotionClass) {
        this.promotionClass = promotionClass;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setStartTimeUtc(String startTimeUtc) {
        this.startTimeUtc = startTimeUtc;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Write order is: id flag and value, title, promotion, promotionClass, originalPrice flag
        // and value, preferentialPrice flag and value, startTimeUtc, endTimeUtc, remark.
        // createFromParcel reads in exactly this order, so adding or moving a field means changing
        // both methods.
        ValueChecks.checkNotNull("out", out);
        Integer id = this.id;
        // Example: id 7 writes 1 and then 7, while a null id writes only 0, so the entry takes one
        // int instead of two.
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }
        out.writeString(this.title);
        out.writeInt(this.promotion);
        out.writeInt(this.promotionClass);
        Integer originalPrice = this.originalPrice;
        if (originalPrice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(originalPrice);
        }
        Integer preferentialPrice = this.preferentialPrice;
        if (preferentialPrice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(preferentialPrice);
        }
        // The strings go through writeString, which Android's Parcel accepts for null, so they
        // need no presence flag.
        out.writeString(this.startTimeUtc);
        out.writeString(this.endTimeUtc);
        out.writeString(this.remark);
    }

    /**
     * A raw Parcelable.Creator, so createFromParcel returns Object and newArray returns Object[];
     * the array is still a StorePromotion[] at runtime.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // A null parcel is handed to ValueChecks.checkNotNull before any read.
            ValueChecks.checkNotNull("parcel", parcel);
            // Java evaluates the constructor arguments left to right, which lines the reads up
            // with writeToParcel's order. When a flag reads 0 the conditional skips the value
            // read; when it reads 1 the next int is the value.
            StorePromotion storePromotion;
            // Nullable integers are preceded by a presence flag (0 = null).
            storePromotion = new StorePromotion(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readString(), parcel.readString());
            return storePromotion;
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a StorePromotion array of the requested size with every slot null.
            return new StorePromotion[size];
        }
    }
}
