/*
 * View model holding a StoreApi and a StoreInfo built from six null arguments. Both constructor
 * arguments must be non-null, and a null one ends in a thrown exception.
 */
package app.home;

import r.o.y_2;

import app.merchant.core.network.api.model.StoreInfo;
import network.api.StoreApi;
import storage.prefs.PreferenceStore;

public final class StoreViewModel extends y_2 {
  public final StoreApi storeApi;
  public final StoreInfo storeInfo;

  public StoreViewModel(StoreApi storeApi, PreferenceStore preferenceStore) {
    super();
    if (storeApi == null) {
      y.r.c.h.f("storeApi");
      throw null;
    } else if (preferenceStore != null) {
      this.storeApi = storeApi;
      this.storeInfo = new StoreInfo(null, null, null, null, null, null, 63);
    } else {
      y.r.c.h.f("prefs");
      throw null;
    }
  }
}
