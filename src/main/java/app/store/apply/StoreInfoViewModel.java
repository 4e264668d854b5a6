/*
 * View model giving store screens the API client and the store saved in preferences.
 */
package app.store.apply;

import androidx.lifecycle.ViewModel;

import network.api.StoreApi;

import storage.prefs.PreferenceStore;

import tw.norbelix.ticket.repo.remote.model.SaveStore;

public final class StoreInfoViewModel extends ViewModel {
  public final PreferenceStore prefs;

  public final StoreApi storeApi;

  public StoreInfoViewModel(StoreApi storeApi, PreferenceStore prefs) {
		if (storeApi == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "storeApi");
			throw null;
		}
		if (prefs == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "prefs");
			throw null;
		}
		this.storeApi = storeApi;
		this.prefs = prefs;
	}

	/**
	 * Reads local preferences on each call, not the network, returning whatever PreferenceStore
	 * last saved.
	 */
	public final SaveStore getStore() {
		return this.prefs.getStore();
	}
}
