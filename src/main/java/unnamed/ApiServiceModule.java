/*
 * Koin definition that creates a StoreApi from a Retrofit taken from the scope. FIRST (variant 0)
 * resolves the unqualified Retrofit, while SECOND (variant 1) resolves the one qualified
 * "rawRetrofit". Each invoke calls Retrofit.create again and returns that new proxy.
 */
package unnamed;

import retrofit2.Retrofit;

import network.api.StoreApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ApiServiceModule extends kotlin.jvm.internal.Lambda<StoreApi> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, StoreApi> {

    public static final ApiServiceModule FIRST = new ApiServiceModule(0);
    public static final ApiServiceModule SECOND = new ApiServiceModule(1);

    public final int variant;

    public ApiServiceModule(int variant) {
        // The arity of 2 matches the two parameters of invoke.
        super(2);
        this.variant = variant;
    }

    @Override
    public final StoreApi invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        switch (variant) {
            case 0: {
                if (scope == null) {
                    // checkNotNullParameter is handed null, so it throws NullPointerException
                    // naming the parameter.
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }

                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }

                return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(StoreApi.class);
            }
            case 1: {
                if (scope == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }

                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }

                return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), new org.koin.core.qualifier.StringQualifier("rawRetrofit"), null)).create(StoreApi.class);
            }
            // Only variants 0 and 1 exist; any other value throws NullPointerException.
            default: throw null;
        }
    }
}
