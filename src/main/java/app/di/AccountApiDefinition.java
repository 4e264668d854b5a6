/*
 * Builds the service interface for store-campaign calls when the dependency graph asks for it: the
 * Retrofit instance registered in the same scope generates an implementation of StoreCampaignApi.
 * The class holds no state, so the single shared INSTANCE serves every lookup.
 */
package app.di;

import network.api.StoreCampaignApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class AccountApiDefinition extends Lambda<StoreCampaignApi> implements Function2<Scope, DefinitionParameters, StoreCampaignApi> {
    public static final AccountApiDefinition INSTANCE = new AccountApiDefinition();

    public AccountApiDefinition() {
        super(2);
    }

    @Override
    public StoreCampaignApi invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // A null scope or null parameter set ends in an exception from the check call. The
        // parameters are otherwise unused.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            // This takes the unqualified Retrofit binding, so one must be registered.
            return (StoreCampaignApi) ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(StoreCampaignApi.class);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
