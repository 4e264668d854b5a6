/*
 * Supplies a ProductRepository to the dependency graph. It pairs the StoreBankAccountApi created
 * by ProductApiDefinition with the PreferenceStore created by SessionStoreDefinition. Both must be
 * registered as unqualified bindings, or resolution fails here. The class is stateless, so one
 * INSTANCE is shared.
 */
package app.di;

import network.api.StoreBankAccountApi;
import storage.prefs.PreferenceStore;
import app.store.writeoff.ProductRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProductRepositoryDefinition extends Lambda<ProductRepository> implements Function2<Scope, DefinitionParameters, ProductRepository> {
    public static final ProductRepositoryDefinition INSTANCE = new ProductRepositoryDefinition();

    public ProductRepositoryDefinition() {
        super(2);
    }

    @Override
    public ProductRepository invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // A null scope or null parameters throw through the check call. The parameters supply
        // nothing to the constructor.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            StoreBankAccountApi storeBankAccountApi = (StoreBankAccountApi) receiver.get(Reflection.getOrCreateKotlinClass(StoreBankAccountApi.class), null, null);
            return new ProductRepository(storeBankAccountApi, (PreferenceStore) receiver.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
