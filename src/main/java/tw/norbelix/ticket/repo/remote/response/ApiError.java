/*
 * Error body from the server, which Moshi reads from detail, instance, status, title, type and
 * errors, where errors maps each key to a list of messages. The no-argument constructor fills the
 * final fields with empty strings, status 0 and an empty map, so an instance built without a body
 * has non-null values. equals, hashCode and toString cover all six fields in declaration order and
 * still handle null for each one.
 */
package tw.norbelix.ticket.repo.remote.response;

import java.util.List;
import java.util.Map;

import com.squareup.moshi.Json;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiError {
    @Json(name = "detail")
    public final String detail;

    @Json(name = "instance")
    public final String instance;

    @Json(name = "status")
    public final int status;

    @Json(name = "title")
    public final String title;

    @Json(name = "type")
    public final String type;

    /**
     * Each key holds a list of messages; comparison and hashing go through the map's own equals
     * and hashCode, so key order does not matter.
     */
    @Json(name = "errors")
    public final Map<String, List<String>> errors;

    public ApiError() {
        this.detail = "";
        this.instance = "";
        this.status = 0;
        this.title = "";
        this.type = "";
        this.errors = MapsKt.emptyMap();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApiError) {
                ApiError apiError = (ApiError) other;
                if (Intrinsics.areEqual(this.detail, apiError.detail) && Intrinsics.areEqual(this.instance, apiError.instance) && this.status == apiError.status && Intrinsics.areEqual(this.title, apiError.title) && Intrinsics.areEqual(this.type, apiError.type) && Intrinsics.areEqual(this.errors, apiError.errors)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same 31-multiplier fold over the six fields, with null adding 0. For the default
     * instance every part is 0, because empty strings, status 0 and an empty map all hash to 0, so
     * the result is 0.
     */
    public int hashCode() {
        String detail = this.detail;
        int errorsHash = 0;
        int withDetail = (detail != null ? detail.hashCode() : 0) * 31;
        String instance = this.instance;
        int withStatus = (((withDetail + (instance != null ? instance.hashCode() : 0)) * 31) + this.status) * 31;
        String title = this.title;
        int withTitle = (withStatus + (title != null ? title.hashCode() : 0)) * 31;
        String type = this.type;
        int withType = (withTitle + (type != null ? type.hashCode() : 0)) * 31;
        Map<String, List<String>> errors = this.errors;
        if (errors != null) {
            errorsHash = errors.hashCode();
        }
        return withType + errorsHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ApiError(detail=");
        sb.append(this.detail);
        sb.append(", instance=");
        sb.append(this.instance);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(")");
        return sb.toString();
    }
}
