package app.store.writeoff;

import network.api.StoreBankAccountApi;
import storage.prefs.PreferenceStore;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the bank account API and preference store passed to the constructor.
 */
public final class ProductRepository extends ViewModel {

  public final StoreBankAccountApi bankAccountApi;
  public final PreferenceStore prefs;

  public ProductRepository(StoreBankAccountApi bankAccountApi, PreferenceStore prefs) {
    this.bankAccountApi = bankAccountApi;
    this.prefs = prefs;
  }
}
