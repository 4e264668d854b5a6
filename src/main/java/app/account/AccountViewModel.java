/*
 * Holds the StoreApi client in a ViewModel. If no client is given, construction fails at once
 * through the Kotlin null-parameter check.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import network.api.StoreApi;

public final class AccountViewModel extends ViewModel {
    public final StoreApi storeApi;
    
    public AccountViewModel(StoreApi storeApi) {
        super();
        if (storeApi == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "storeApi");
            throw null;
        }
        this.storeApi = storeApi;
    }
}
