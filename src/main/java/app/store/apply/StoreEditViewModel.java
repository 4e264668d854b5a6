package app.store.apply;

import r.o.y_2;

import network.api.StoreApi;

import storage.prefs.PreferenceStore;

import tw.norbelix.ticket.repo.remote.model.SaveStore;

public final class StoreEditViewModel extends y_2 {
  public final PreferenceStore prefs;

  public final StoreApi storeApi;
  /**
   * Starts as null and is not set by the constructor.
   */
  public SaveStore savedStore;

  public StoreEditViewModel(StoreApi storeApi, PreferenceStore prefs) {
		// Both dependencies are checked before either field is set, so a half-built view model is
		// never kept.
		if (storeApi == null) {
			y.r.c.h.f("storeApi");
			throw null;
		}
		if (prefs == null) {
			y.r.c.h.f("prefs");
			throw null;
		}
		this.storeApi = storeApi;
		this.prefs = prefs;
	}
}
