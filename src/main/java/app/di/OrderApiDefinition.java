/*
 * Supplies a StoreWriteOffApi implementation to the dependency graph by having the scope's
 * unqualified Retrofit instance create it. The class holds no state, so its single INSTANCE serves
 * each lookup.
 */
package app.di;

import network.api.StoreWriteOffApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class OrderApiDefinition extends Lambda<StoreWriteOffApi> implements Function2<Scope, DefinitionParameters, StoreWriteOffApi> {
    public static final OrderApiDefinition INSTANCE = new OrderApiDefinition();

    public OrderApiDefinition() {
        super(2);
    }

    @Override
    public StoreWriteOffApi invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // A null scope or null parameters end in an exception from the check call. Beyond this the
        // parameters are not read.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            return (StoreWriteOffApi) ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(StoreWriteOffApi.class);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
