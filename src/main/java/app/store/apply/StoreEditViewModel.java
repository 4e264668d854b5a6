/*
 * View model holding the store API client, the preference store and a mutable savedStore field
 * that starts null.
 */
package app.store.apply;

import androidx.lifecycle.ViewModel;

import network.api.StoreApi;

import storage.prefs.PreferenceStore;

import tw.norbelix.ticket.repo.remote.model.SaveStore;

public final class StoreEditViewModel extends ViewModel {
  public final PreferenceStore prefs;

  public final StoreApi storeApi;
  public SaveStore savedStore;

  public StoreEditViewModel(StoreApi storeApi, PreferenceStore prefs) {
		// Null dependencies are rejected with Kotlin's parameter check before any field is
		// assigned.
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
}
