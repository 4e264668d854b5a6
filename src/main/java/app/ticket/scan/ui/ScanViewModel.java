package app.ticket.scan.ui;

import androidx.lifecycle.ViewModel;

import network.api.StoreApi;
import storage.prefs.PreferenceStore;

/**
 * Holds the store's service flag, loaded when the scan screen opens, for the tickets it verifies.
 */
public final class ScanViewModel extends ViewModel {
    /**
     * serviceFlag stays 0 until ServiceFlagSaver sets it, so a ticket verified before then gets 0.
     */
    public final StoreApi storeApi;
    public final PreferenceStore session;
    /** The categories (TicketCategory codes OR-ed together) that the store serves. */
    public int serviceFlag;

    public ScanViewModel(StoreApi storeApi, PreferenceStore session) {
        this.storeApi = storeApi;
        this.session = session;
    }
}
