/*
 * ViewModel holding only the StoreApi client; a null client fails construction through the Kotlin
 * null-parameter check.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import network.api.StoreApi;

public final class ResetViewModel extends ViewModel {
    public final StoreApi storeApi;
    
    public ResetViewModel(StoreApi storeApi) {
        super();
        if (storeApi == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "storeApi");
            throw null;
        }
        this.storeApi = storeApi;
    }
}
