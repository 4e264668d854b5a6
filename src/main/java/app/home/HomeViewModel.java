package app.home;

import android.content.SharedPreferences;

import r.o.y_2;

import network.api.StoreApi;
import network.api.StoreCampaignApi;
import storage.prefs.PreferenceStore;

/**
 * Reads and writes home screen flags ("agree", "enable_scan") in the secondary preferences; all
 * three dependencies are required and null ones throw.
 */
public final class HomeViewModel extends y_2 {
  public final StoreCampaignApi campaignApi;
  public final PreferenceStore prefs;
  public final StoreApi storeApi;

  public HomeViewModel(PreferenceStore preferenceStore, StoreCampaignApi storeCampaignApi, StoreApi storeApi) {
    super();
    if (preferenceStore == null) {
      y.r.c.h.f("prefs");
      throw null;
    } else if (storeCampaignApi == null) {
      y.r.c.h.f("campaignApi");
      throw null;
    } else if (storeApi != null) {
      this.prefs = preferenceStore;
      this.campaignApi = storeCampaignApi;
      this.storeApi = storeApi;
    } else {
      y.r.c.h.f("storeApi");
      throw null;
    }
  }

  public final void setAgreed(boolean z) {
    SharedPreferences.Editor edit = this.prefs.getPrefs2().edit();
    y.r.c.h.b(edit, "editor");
    edit.putBoolean("agree", z);
    // Written asynchronously; a read straight after sees the new value in memory.
    edit.apply();
  }

  public final boolean isScanEnabled() {
    // Defaults to false, so scanning stays off until the flag is saved.
    return this.prefs.getPrefs2().getBoolean("enable_scan", false);
  }
}
