/*
 * One news item read by Moshi, with contentType held as a PageType and the publish time as a UTC
 * string. Its natural ordering sorts by stick ascending, then by publish time newest first.
 * compareTo converts the time strings with Extensions.toEpochMillis, recomputing them on each
 * comparison. The getters expose id, type, content and link. equals and hashCode use all seven
 * fields, while ordering uses only stick and time.
 */
package tw.norbelix.ticket.repo.remote.model;

import model.status.PageType;

import com.squareup.moshi.Json;

import common.util.ext.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class NewsRecord implements Comparable<NewsRecord> {
    @Json(name = "contentText")
    public String contentText;

    @Json(name = "contentType")
    public PageType contentType;
    @Json(name = "id")
    public int id;
    @Json(name = "link")
    public String link;
    @Json(name = "publishTimeUtc")
    public String publishTimeUtc;
    @Json(name = "pushTitle")
    public String pushTitle;
    @Json(name = "stick")
    public int stick;

    public final int getId() {
        return this.id;
    }

    public final PageType getType() {
        return this.contentType;
    }

    public final String getContent() {
        return this.contentText;
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public int compareTo(NewsRecord other) {
        if (other != null) {
            int stick = this.stick;
            int otherStick = other.stick;
            if (stick != otherStick) {
                // The sign of the difference decides the order; stick 0 against 1 gives -1, so
                // lower stick values sort first.
                return stick - otherStick;
            } else if (Extensions.toEpochMillis(this.publishTimeUtc, null, 1) != Extensions.toEpochMillis(other.publishTimeUtc, null, 1)) {
                // same stick: ordered by converted publish time, descending
                long otherTime = Extensions.toEpochMillis(other.publishTimeUtc, null, 1);
                long time = Extensions.toEpochMillis(this.publishTimeUtc, null, 1);
                // The arguments are swapped for descending order; this at 2000 ms and other at
                // 1000 ms gives compare(1000, 2000) = -1, so the newer record sorts first.
                return Long.compare(otherTime, time);
            } else {
                // Records with the same stick and converted time compare as 0 even if their id or
                // text differ, so a sorted set would keep only one of them.
                return 0;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "other");
            // Comparing against null throws instead of returning a value.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NewsRecord) {
                NewsRecord o2 = (NewsRecord) other;
                // The enum and the strings go through areEqual, and id and stick are compared with
                // ==.
                if (Intrinsics.areEqual(this.contentText, o2.contentText) && Intrinsics.areEqual(this.contentType, o2.contentType)
                        && this.id == o2.id && Intrinsics.areEqual(this.link, o2.link)
                        && Intrinsics.areEqual(this.publishTimeUtc, o2.publishTimeUtc) && Intrinsics.areEqual(this.pushTitle, o2.pushTitle)
                        && this.stick == o2.stick) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.contentText;
        int result = (value != null ? value.hashCode() : 0) * 31;
        PageType type = this.contentType;
        // contentType contributes Enum.hashCode, which is Object's identity hash, so this hash can
        // differ between runs while equality stays the same.
        result = ((result + (type != null ? type.hashCode() : 0)) * 31 + this.id) * 31;
        value = this.link;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.publishTimeUtc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pushTitle;
        // stick is folded in last, added without a following multiply.
        return (result + (value != null ? value.hashCode() : 0)) * 31 + this.stick;
    }

    @Override
    public String toString() {
        return "NewsRecord(contentText=" + this.contentText + ", contentType=" + this.contentType + ", id=" + this.id + ", link=" + this.link + ", publishTimeUtc=" + this.publishTimeUtc + ", pushTitle=" + this.pushTitle + ", stick=" + this.stick + ")";
    }
}
