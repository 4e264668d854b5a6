/*
 * Value type for a country and district, each with a name and a code, filled by Moshi from the
 * snake_case keys in the annotations. equals, hashCode and toString all use the same four string
 * fields, so two instances with equal names and codes compare equal and hash alike.
 */
package tw.norbelix.ticket.repo.remote.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

public final class Downtown {
    @Json(name = "country_name")
    public String countryName;
    @Json(name = "country_code")
    public String countryCode;
    @Json(name = "district_name")
    public String districtName;
    @Json(name = "district_code")
    public String districtCode;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Downtown) {
                Downtown o2 = (Downtown) other;
                // areEqual treats two nulls as equal, so fields left unset on both sides do not
                // break equality.
                if (Intrinsics.areEqual(this.countryName, o2.countryName) && Intrinsics.areEqual(this.countryCode, o2.countryCode)
                        && Intrinsics.areEqual(this.districtName, o2.districtName) && Intrinsics.areEqual(this.districtCode, o2.districtCode)) {
                    return true;
                }
            }

            // Any non-Downtown argument, including null, is unequal.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.countryName;
        // Each step adds a field's hash to the running result and then multiplies by 31, with null
        // adding 0; if all four fields are null, the result is 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.countryCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.districtName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.districtCode;
        // The last field is added without a further multiply, and int overflow simply wraps.
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Downtown(countryName=" + this.countryName + ", countryCode=" + this.countryCode + ", districtName=" + this.districtName + ", districtCode=" + this.districtCode + ")";
    }
}
