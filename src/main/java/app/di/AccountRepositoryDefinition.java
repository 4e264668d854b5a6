/*
 * Supplies a StoreInfoViewModel to the dependency graph, built from the StoreApi and
 * PreferenceStore bindings that the same scope resolves. The class holds no state, so one INSTANCE
 * is shared.
 */
package app.di;

import network.api.StoreApi;
import storage.prefs.PreferenceStore;
import app.store.apply.StoreInfoViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AccountRepositoryDefinition extends Lambda<StoreInfoViewModel> implements Function2<Scope, DefinitionParameters, StoreInfoViewModel> {
    public static final AccountRepositoryDefinition INSTANCE = new AccountRepositoryDefinition();

    public AccountRepositoryDefinition() {
        super(2);
    }

    @Override
    public StoreInfoViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // A null scope or null parameter set throws through the check call. The parameters are not
        // otherwise read.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            // Both lookups pass no qualifier, so they need the unqualified StoreApi and
            // PreferenceStore bindings; a StoreApi registered only under a name such as
            // "rawStoreApi" would not satisfy this.
            StoreApi storeApi = (StoreApi) receiver.get(Reflection.getOrCreateKotlinClass(StoreApi.class), null, null);
            return new StoreInfoViewModel(storeApi, (PreferenceStore) receiver.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
