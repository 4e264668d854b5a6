/*
 * Keeps the signed-in store's session and profile in the private SharedPreferences file "prefs".
 * That covers tokens, openId, login flags, the store record as Moshi JSON, contact fields, read
 * news ids and counters. saveLogin writes a LoginModel's fields, while getStore and saveStore
 * convert the store record to and from JSON. clear empties the session keys and contact fields but
 * leaves write_off, enable_scan, expired_utc, news ids, open_count and have_news untouched. Read
 * news ids are keyed by the current openId, and every write uses apply(), which updates memory at
 * once and saves to disk later.
 */
package storage.prefs;

import okio.Buffer;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import tw.norbelix.ticket.repo.remote.model.LoginModel;
import tw.norbelix.ticket.repo.remote.model.SaveStore;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final Context context;
    public final Moshi moshi;

    public PreferenceStore(Context context, Moshi moshi) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (moshi != null) {
            this.context = context;
            this.moshi = moshi;
        } else {
            Intrinsics.checkNotNullParameter(null, "moshi");
            throw null;
        }
    }

    public final void clear() {
        // openId is blanked directly because there is no setter for it. Until the next login, the
        // news id methods then use the bare key "news_id_".
        getPrefs().edit().putString("openId", "").apply();
        saveJwtToken("");
        saveStoreEnable(false);
        saveRefreshToken("");
        // saveStore(null) writes the JSON literal null, since Moshi's class adapters are
        // null-safe, and getStore parses that back to null.
        saveStore(null);
        saveTelephone("");
        saveWebsite("");
        saveFbUrl("");
        saveDescription("");
    }

    public final String getJwtToken() {
        // A missing key and a stored null both give "", so callers test for emptiness rather than
        // null.
        String string = getPrefs().getString("jwtToken", "");
        return string != null ? string : "";
    }

    public final Set<Integer> getNewsIds() {
        // For example, with openId "abc" the ids live under "news_id_abc", so each account keeps
        // its own read list.
        String string = getPrefs().getString(new StringBuilder("news_id_").append(getOpenId()).toString(), null);
        // No entry, or a blank string, gives an empty mutable set without attempting a parse.
        if (string == null || StringsKt.isBlank(string)) {
            return new LinkedHashSet<>();
        }
        // Splitting "3,7,12" gives "3", "7" and "12". Any part that is not a plain integer makes
        // parseInt throw NumberFormatException, which this method does not catch.
        Iterable<String> parts = StringsKt.split(string, new String[]{","}, false, 0);
        Collection<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            ids.add(Integer.parseInt(part));
        }
        // toMutableSet keeps first-seen order and drops duplicates, so "3,3,7" yields {3, 7}.
        return CollectionsKt.toMutableSet(ids);
    }

    /**
     * How many times the store has opened the app, kept under "open_count"; 0 until one is counted.
     */
    public final int getOpenCount() {
        return getPrefs().getInt("open_count", 0);
    }

    public final String getOpenId() {
        String string = getPrefs().getString("openId", "");
        return string != null ? string : "";
    }

    public final SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE. Each accessor calls this method anew, and the platform
        // hands back its cached SharedPreferences instance for the same name.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("prefs", 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final String getRefreshToken() {
        String string = getPrefs().getString("refresh_token", "");
        return string != null ? string : "";
    }

    public final SaveStore getStore() {
        String string = getPrefs().getString("store", "");
        if (string == null) {
            string = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(string, "getPrefs().getString(KEY_STORE, EMPTY) ?: EMPTY");
        // An empty string means no store has been saved, so the method returns null without
        // calling Moshi.
        if (string.length() == 0) {
            return null;
        }
        try {
            // fromJson can itself return null, for example on the text null that saveStore(null)
            // writes.
            return this.moshi.adapter(SaveStore.class).fromJson(string);
        } catch (IOException exception) {
            // Malformed stored JSON raises Moshi's IOException subclasses. These end up here as an
            // AssertionError, which handlers that catch only Exception will not intercept.
            throw new AssertionError(exception);
        }
    }

    public final void saveDescription(String value) {
        getPrefs().edit().putString("description", value).apply();
    }

    public final void saveFbUrl(String value) {
        getPrefs().edit().putString("fb_url", value).apply();
    }

    public final void saveJwtToken(String value) {
        // Unlike the other string setters, this one rejects null, so saveLogin fails if the
        // model's jwtToken is null.
        if (value != null) {
            getPrefs().edit().putString("jwtToken", value).apply();
        } else {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }
    }

    public final void saveLogin(LoginModel loginModel) {
        // A null loginModel throws NullPointerException here. openId is written first, and because
        // apply() updates memory at once, getNewsIds sees the new openId immediately.
        String openId = loginModel.openId;
        getPrefs().edit().putString("openId", openId).apply();
        saveJwtToken(loginModel.jwtToken);
        saveStoreEnable(loginModel.isEnable);
        saveRefreshToken(loginModel.refreshToken);
        boolean writeOff = loginModel.writeOff;
        getPrefs().edit().putBoolean("write_off", writeOff).apply();
        // The scan flag and expiry are updated only for an enabled store; for a disabled one, the
        // previous values stay.
        if (loginModel.isEnable) {
            boolean isOnline = loginModel.isOnline;
            getPrefs().edit().putBoolean("enable_scan", isOnline).apply();
            String expiredUtc = loginModel.expiredUtc;
            getPrefs().edit().putString("expired_utc", expiredUtc).apply();
        }
    }

    /**
     * The news ids the store has read, as getNewsIds reads them.
     */
    public final Set<Integer> getReadNewsIds() {
        return getNewsIds();
    }

    /**
     * Saves the read news ids where getNewsIds reads them, comma-separated under "news_id_" plus
     * openId.
     */
    public final void setReadNewsIds(Set<Integer> ids) {
        // Builds text such as "3,7" with a comma only between ids, the format getNewsIds splits.
        // An empty set stores "", which reads back as an empty set. A null element would be
        // written as "null" and would later make getNewsIds throw.
        StringBuilder value = new StringBuilder();
        for (Integer id : ids) {
            if (value.length() > 0) {
                value.append(',');
            }
            value.append(id);
        }
        getPrefs().edit().putString(new StringBuilder("news_id_").append(getOpenId()).toString(), value.toString()).apply();
    }

    /**
     * The home screen's news mark ("have_news").
     */
    public final void setNewsBadge(boolean hasNews) {
        getPrefs().edit().putBoolean("have_news", hasNews).apply();
    }

    public final void saveRefreshToken(String value) {
        getPrefs().edit().putString("refresh_token", value).apply();
    }

    public final void saveStore(SaveStore saveStore) {
        JsonAdapter adapter = this.moshi.adapter(SaveStore.class);
        if (adapter != null) {
            Buffer buffer = new Buffer();
            try {
                // keeps the IOException catch reachable for the compiler
                if (false) {
                    throw (IOException) null;
                }
                // Moshi writes the JSON into the okio Buffer, and readUtf8 below drains it as one
                // UTF-8 string.
                adapter.toJson(JsonWriter.of(buffer), saveStore);
            } catch (IOException exception) {
                throw new AssertionError(exception);
            }
            String json = buffer.readUtf8();
            getPrefs().edit().putString("store", json).apply();
            return;
        }
        throw null;
    }

    public final void saveStoreEnable(boolean enabled) {
        getPrefs().edit().putBoolean("store_enable", enabled).apply();
    }

    public final void saveTelephone(String value) {
        getPrefs().edit().putString("telephone", value).apply();
    }

    public final void saveWebsite(String value) {
        getPrefs().edit().putString("website", value).apply();
    }
}
