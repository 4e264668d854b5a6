package app.account;

import network.api.NewsApi;
import network.api.StoreApi;
import storage.prefs.PreferenceStore;

/**
 * Holds the store and news APIs and preferences used by the account stream pieces.
 */
public final class AccountViewModel2 extends r.o.y_2 {
    public final NewsApi newsApi;
    public final PreferenceStore prefs;
    public String storeUrl;
    public final StoreApi storeApi;

    public AccountViewModel2(StoreApi storeApi, NewsApi newsApi, PreferenceStore preferenceStore) {
        super();
        // All three dependencies are required; a null one throws before any field is set.
        if (storeApi == null) {
            y.r.c.h.f("storeApi");
            throw null;
        }
        if (newsApi == null) {
            y.r.c.h.f("newsApi");
            throw null;
        }
        if (preferenceStore == null) {
            y.r.c.h.f("prefs");
            throw null;
        }
        this.storeApi = storeApi;
        this.newsApi = newsApi;
        this.prefs = preferenceStore;
        // storeUrl is mutable and is the page ScoreSource reads.
        this.storeUrl = "https://play.google.com/store/apps/details?id=tw.norbelix.ticket";
    }
}
