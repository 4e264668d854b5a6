package app.store.apply;

import r.o.y_2;

import network.api.StoreApi;

import storage.prefs.PreferenceStore;

import tw.norbelix.ticket.repo.remote.model.SaveStore;

public final class StoreInfoViewModel extends y_2 {
  public final PreferenceStore prefs;

  public final StoreApi storeApi;

  public StoreInfoViewModel(StoreApi storeApi, PreferenceStore prefs) {
		// Each null dependency fails on its own name before any field is assigned.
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

	/**
	 * Reads what StoreSaveConsumer last saved; no network call is made.
	 */
	public final SaveStore getStore() {
		return this.prefs.getStore();
	}
}
