/*
 * Koin definition that builds OkHttp interceptors. FIRST (variant 0) returns an
 * HttpLoggingInterceptor, and SECOND (variant 1) returns an AuthInterceptor built around the
 * PreferenceStore resolved from the scope. A new interceptor is created on every invoke.
 */
package unnamed;

import app.di.AuthInterceptor;
import storage.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;

public final class ServiceModule extends kotlin.jvm.internal.Lambda<Interceptor> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Interceptor> {

    public static final ServiceModule FIRST = new ServiceModule(0);
    public static final ServiceModule SECOND = new ServiceModule(1);

    public final int variant;

    @Override
    public final Interceptor invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
        switch (variant) {
            case 0: {
                if (scope == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }

                if (params == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
                // Level NONE makes this interceptor log nothing; raising the level changes logging
                // for every client that adds the instance.
                interceptor.level(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                return interceptor;
            }
            case 1: {
                if (scope == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }

                if (params == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }

                // PreferenceStore is looked up without a qualifier, so the scope must be able to
                // provide an unqualified one.
                return new AuthInterceptor((PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            }
            default: {
                // Only variants 0 and 1 are handled; any other throws NullPointerException.
                throw null;
            }
        }
    }

    public ServiceModule(int variant) {
        super(2);
        this.variant = variant;
    }
}
