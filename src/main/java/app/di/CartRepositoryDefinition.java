/*
 * Supplies a StoreEditViewModel to the dependency graph, wired with the scope's unqualified
 * StoreApi and PreferenceStore bindings. It mirrors the StoreInfoViewModel definition, and its
 * stateless INSTANCE is shared.
 */
package app.di;

import network.api.StoreApi;
import storage.prefs.PreferenceStore;
import app.store.apply.StoreEditViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CartRepositoryDefinition extends Lambda<StoreEditViewModel> implements Function2<Scope, DefinitionParameters, StoreEditViewModel> {
    public static final CartRepositoryDefinition INSTANCE = new CartRepositoryDefinition();

    public CartRepositoryDefinition() {
        super(2);
    }

    @Override
    public StoreEditViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // A null scope or null parameter set ends in an exception from the check call. The
        // parameters carry no data for construction.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            // This resolves the unqualified StoreApi, not the one named "rawStoreApi".
            StoreApi storeApi = (StoreApi) receiver.get(Reflection.getOrCreateKotlinClass(StoreApi.class), null, null);
            return new StoreEditViewModel(storeApi, (PreferenceStore) receiver.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
