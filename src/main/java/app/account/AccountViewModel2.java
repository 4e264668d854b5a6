/*
 * Holds the store API, news API and preference store that the account stream helpers read through
 * their view model reference. A null for any of them fails at construction.
 */
package app.account;

import network.api.NewsApi;
import network.api.StoreApi;
import storage.prefs.PreferenceStore;

public final class AccountViewModel2 extends androidx.lifecycle.ViewModel {
    public final NewsApi newsApi;
    public final PreferenceStore prefs;
    /**
     * Taken from the store.page.url system property when set, else the built-in default;
     * ScoreSource loads this page.
     */
    public String storeUrl;
    public final StoreApi storeApi;

    public AccountViewModel2(StoreApi storeApi, NewsApi newsApi, PreferenceStore preferenceStore) {
        super();
        if (storeApi == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "storeApi");
            throw null;
        }
        if (newsApi == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "newsApi");
            throw null;
        }
        if (preferenceStore == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "prefs");
            throw null;
        }
        this.storeApi = storeApi;
        this.newsApi = newsApi;
        this.prefs = preferenceStore;
        this.storeUrl = System.getProperty("store.page.url", "https://play.google.com/store/apps/details?id=tw.norbelix.ticket");
    }
}
