/*
 * Moshi model of a store with map coordinates: identity and contact strings, location fields,
 * billing and cost-type data, links, a promotions list and services. equals and hashCode both walk
 * all seventeen fields in one fixed order: storeId, name, contact, county, township, address,
 * canBill, costTypeFlag, costTypes, fbLink, officeLink, joinSixHundredToSixHundred, latitude,
 * longitude, promotions, serviceFlag, services. Getters cover only some fields; storeId, canBill,
 * costTypeFlag, serviceFlag, fbLink and the coordinates have none.
 */
package tw.norbelix.ticket.repo.remote.model;

import hash.HashUtil;

import internal.Intrinsics;

import java.util.List;

import moshi.Json;

import text.StringBuilderFactory;

public final class MapStoreDetail {
    @Json(name = "address")
    private String address;
    @Json(name = "canBill")
    private boolean canBill;
    @Json(name = "contact")
    private String contact;
    @Json(name = "costTypeFlag")
    private int costTypeFlag;
    @Json(name = "costTypes")
    private List<String> costTypes;
    @Json(name = "county")
    private String county;
    @Json(name = "fbLink")
    private String fbLink;
    @Json(name = "joinSixHundredToSixHundred")
    private boolean joinSixHundredToSixHundred;
    /**
     * latitude and longitude have no getters here; within this class they are used only by equals,
     * hashCode and toString.
     */
    @Json(name = "latitude")
    private double latitude;
    @Json(name = "longitude")
    private double longitude;
    @Json(name = "name")
    private String name;
    @Json(name = "officeLink")
    private String officeLink;
    @Json(name = "promotions")
    private List<Promotion> promotions;
    @Json(name = "serviceFlag")
    private int serviceFlag;
    @Json(name = "services")
    private List<String> services;
    @Json(name = "storeId")
    private int storeId;
    @Json(name = "township")
    private String township;

    @Override
    public final int hashCode() {
        // Hashing starts from storeId * 31. String fields pass through HashUtil.combine, while
        // costTypes, promotions and services are dereferenced directly and must be non-null for
        // hashCode to succeed.
        int i = storeId * 31;
        int h1 = HashUtil.combine(name, i, 31);
        int h2 = HashUtil.combine(contact, h1, 31);
        int h3 = HashUtil.combine(county, h2, 31);
        int h4 = HashUtil.combine(township, h3, 31);
        int h5 = HashUtil.combine(address, h4, 31);
        int canBill = this.canBill ? 1 : 0;
        // canBill adds 1 or 0, then costTypeFlag is added as a plain int before the next multiply
        // by 31.
        int i1 = ((h5 + (canBill != 0 ? 1 : canBill)) * 31 + costTypeFlag) * 31;
        int i2 = (costTypes.hashCode() + i1) * 31;
        int h6 = HashUtil.combine(fbLink, i2, 31);
        int h7 = HashUtil.combine(officeLink, h6, 31);
        int joinSixHundredToSixHundred = this.joinSixHundredToSixHundred ? 1 : 0;
        // joinSixHundredToSixHundred gets the same 1-or-0 treatment before the coordinates are
        // mixed in.
        int i3 = (h7 + (joinSixHundredToSixHundred == 0 ? joinSixHundredToSixHundred : 1)) * 31;
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        // Each coordinate is folded to an int as its bit pattern XOR its upper 32 bits, the same
        // as Double.hashCode: latitude 23.0 has bits 0x4037000000000000, which folds to
        // 0x40370000. promotions, serviceFlag and services follow, each after a multiply by 31.
        int i4 = ((promotions.hashCode() + ((i3 + (int) (latitudeBits ^ latitudeBits >>> 32)) * 31
                + (int) (longitudeBits ^ longitudeBits >>> 32)) * 31) * 31 + serviceFlag) * 31;
        return services.hashCode() + i4;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("MapStoreDetail(storeId=").append(storeId).append(", name=").append(name).append(", contact=")
                .append(contact).append(", county=").append(county).append(", township=").append(township)
                .append(", address=").append(address).append(", canBill=").append(canBill).append(", costTypeFlag=")
                .append(costTypeFlag).append(", costTypes=").append(costTypes).append(", fbLink=").append(fbLink)
                .append(", officeLink=").append(officeLink).append(", joinSixHundredToSixHundred=")
                .append(joinSixHundredToSixHundred).append(", latitude=").append(latitude).append(", longitude=")
                .append(longitude).append(", promotions=").append(promotions).append(", serviceFlag=")
                .append(serviceFlag).append(", services=").append(services).append(')').toString();
    }

    public final String getAddress() {
        return address;
    }

    public final String getContact() {
        return contact;
    }

    public final List<String> getCostTypes() {
        return costTypes;
    }

    public final String getCounty() {
        return county;
    }

    public final boolean isJoinSixHundredToSixHundred() {
        return joinSixHundredToSixHundred;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapStoreDetail)) {
            return false;
        }
        MapStoreDetail detail = (MapStoreDetail) o;
        // Checks run in the hashCode order and return false at the first one that fails; int and
        // boolean fields compare with !=, while the coordinates go through Intrinsics.a.
        if (storeId != detail.storeId) {
            return false;
        }
        if (!Intrinsics.a(name, detail.name)) {
            return false;
        }
        if (!Intrinsics.a(contact, detail.contact)) {
            return false;
        }
        if (!Intrinsics.a(county, detail.county)) {
            return false;
        }
        if (!Intrinsics.a(township, detail.township)) {
            return false;
        }
        if (!Intrinsics.a(address, detail.address)) {
            return false;
        }
        if (canBill != detail.canBill) {
            return false;
        }
        if (costTypeFlag != detail.costTypeFlag) {
            return false;
        }
        if (!Intrinsics.a(costTypes, detail.costTypes)) {
            return false;
        }
        if (!Intrinsics.a(fbLink, detail.fbLink)) {
            return false;
        }
        if (!Intrinsics.a(officeLink, detail.officeLink)) {
            return false;
        }
        if (joinSixHundredToSixHundred != detail.joinSixHundredToSixHundred) {
            return false;
        }
        if (!Intrinsics.a(latitude, detail.latitude)) {
            return false;
        }
        if (!Intrinsics.a(longitude, detail.longitude)) {
            return false;
        }
        if (!Intrinsics.a(promotions, detail.promotions)) {
            return false;
        }
        if (serviceFlag != detail.serviceFlag) {
            return false;
        }
        if (!Intrinsics.a(services, detail.services)) {
            return false;
        }
        return true;
    }

    public final String getName() {
        return name;
    }

    public final String getOfficeLink() {
        return officeLink;
    }

    public final List<Promotion> getPromotions() {
        return promotions;
    }

    public final List<String> getServices() {
        return services;
    }

    public final String getTownship() {
        return township;
    }
}
