/*
 * Represents one entry of a member's push log: time, title, content and url strings bound to JSON
 * keys and exposed through getters. equals, hashCode and toString all walk the fields in the order
 * time, title, content, url, which is not the declaration order.
 */
package tw.norbelix.ticket.repo.remote.model;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class PushLogMemberItem {
    @JsonKey(name = "content")
    private String content;
    @JsonKey(name = "time")
    private String time;
    @JsonKey(name = "title")
    private String title;
    @JsonKey(name = "url")
    private String url;

    @Override
    public final int hashCode() {
        // Starts from time's hash times 31, combines title and then content through
        // HashUtil.combine with 31, and adds url's hash last without multiplying, mirroring the
        // order equals uses.
        int result = this.time.hashCode() * 31;
        int result2 = HashUtil.combine(this.title, result, 31);
        int result3 = HashUtil.combine(this.content, result2, 31);
        return this.url.hashCode() + result3;
    }

    @Override
    public final String toString() {
        return HashUtil.finishString(StringBuilderFactory.newBuilder("PushLogMemberItem(time=").append(this.time)
                .append(", title=").append(this.title).append(", content=").append(this.content)
                .append(", url="), this.url, ')');
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushLogMemberItem)) {
            return false;
        }
        PushLogMemberItem that = (PushLogMemberItem) other;
        // The comparison stops at the first string that ValueChecks.areEqual reports as different.
        if (!ValueChecks.areEqual(this.time, that.time)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.title, that.title)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.content, that.content)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.url, that.url)) {
            return false;
        }
        return true;
    }
}
