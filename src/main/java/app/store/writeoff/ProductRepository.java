package app.store.writeoff;

import network.api.StoreBankAccountApi;
import storage.prefs.PreferenceStore;

import r.o.y_2;

/**
 * Holds only the bank account API and preference store passed to the constructor.
 */
public final class ProductRepository extends y_2 {

  public final StoreBankAccountApi bankAccountApi;
  public final PreferenceStore prefs;

  public ProductRepository(StoreBankAccountApi bankAccountApi, PreferenceStore prefs) {
    this.bankAccountApi = bankAccountApi;
    this.prefs = prefs;
  }
}
