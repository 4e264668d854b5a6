package app.ticket.scan.ui;

import androidx.lifecycle.ViewModel;

import network.api.StoreApi;
import storage.prefs.PreferenceStore;

/**
 * Holds the QR code of the ticket on the verify screen, which the use request sends.
 */
public final class VerifyTicketViewModel extends ViewModel {
    public final StoreApi storeApi;
    public final PreferenceStore session;
    /**
     * Null until the verify screen sets it. The use request sends whatever this holds at that
     * time.
     */
    public String qrcode;

    public VerifyTicketViewModel(StoreApi storeApi, PreferenceStore session) {
        this.storeApi = storeApi;
        this.session = session;
    }
}
