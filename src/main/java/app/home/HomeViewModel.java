/*
 * Holds the preference store and the two store APIs, each constructor argument checked for null.
 * HomeFragment and its listeners read its preference flags directly, record agreement through
 * setAgreed and use storeApi for sign-out.
 */
package app.home;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import network.api.StoreApi;
import network.api.StoreCampaignApi;
import rx.mapper.ResponseMapper;
import storage.prefs.PreferenceStore;
import tw.norbelix.ticket.util.RxSchedulers;

public final class HomeViewModel extends ViewModel {
  public final StoreCampaignApi campaignApi;
  public final PreferenceStore prefs;
  public final StoreApi storeApi;

  public HomeViewModel(PreferenceStore preferenceStore, StoreCampaignApi storeCampaignApi, StoreApi storeApi) {
    super();
    // Arguments are checked in the order prefs, campaignApi, storeApi. The first null one throws,
    // and no field is set.
    if (preferenceStore == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "prefs");
      throw null;
    } else if (storeCampaignApi == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "campaignApi");
      throw null;
    } else if (storeApi != null) {
      this.prefs = preferenceStore;
      this.campaignApi = storeCampaignApi;
      this.storeApi = storeApi;
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "storeApi");
      throw null;
    }
  }

  public final void setAgreed(boolean z) {
    SharedPreferences.Editor edit = this.prefs.getPrefs().edit();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
    // apply updates the in-memory preferences at once and writes to disk in the background, so the
    // next agree read already sees the value.
    edit.putBoolean("agree", z);
    edit.apply();
  }

  /**
   * The store's campaign page: its URL comes from store_Campaign with the store's openId, and each
   * answer saves the time as "qrcode_time".
   */
  public final Single<String> loadUrl() {
    Map<String, String> body = new HashMap<>();
    body.put("openId", this.prefs.getOpenId());
    // ResponseMapper runs before UrlMapper, which takes url from the mapped result.
    // QrCodeTimeConsumer runs only on success, so a failed request leaves qrcode_time unchanged.
    return RxSchedulers.applySchedulers(this.campaignApi.getCampaign(body)
        .map(ResponseMapper.instance)
        .map(UrlMapper.INSTANCE)
        .doOnSuccess(new QrCodeTimeConsumer<>(this)));
  }

  public final boolean isScanEnabled() {
    // False when enable_scan was never stored.
    return this.prefs.getPrefs().getBoolean("enable_scan", false);
  }
}
