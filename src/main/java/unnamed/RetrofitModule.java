/*
 * Koin definition that builds a new Retrofit on every invoke from parts held in the scope. FIRST
 * (variant 0) uses the unqualified OkHttpClient and SECOND (variant 1) the one qualified
 * "rawClient". Apart from that, both branches set the same base URL, the Moshi converter and the
 * same two call adapter factories in the same order.
 */
package unnamed;

import retrofit2.Retrofit;

import java.util.Objects;

import com.squareup.moshi.Moshi;

import ticket.client.core.di.AppConverterFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RetrofitModule extends kotlin.jvm.internal.Lambda<Retrofit> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Retrofit> {

    public static final RetrofitModule FIRST = new RetrofitModule(0);
    public static final RetrofitModule SECOND = new RetrofitModule(1);

    public final int variant;

    public RetrofitModule(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final Retrofit invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        switch (variant) {
            case 0: {
                if (scope == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.client((okhttp3.OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, null));
                // The api.base.url system property overrides the built-in default URL. Retrofit
                // rejects a base URL whose path does not end in "/", so an override must keep the
                // trailing slash.
                builder.baseUrl(System.getProperty("api.base.url", "https://api.portal.example/api/"));
                Moshi moshi = (Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
                if (moshi == null) {
                    // A null Moshi from the scope fails here with a NullPointerException naming
                    // it, before any factory is created.
                    throw new NullPointerException("moshi == null");
                }
                retrofit2.converter.moshi.MoshiConverterFactory moshiConverterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
                Objects.requireNonNull(moshiConverterFactory, "factory == null");
                // Moshi is the only converter factory added, so bodies that Retrofit's built-in
                // converters do not handle go through Moshi.
                builder.addConverterFactory(moshiConverterFactory);
                AppConverterFactory appConverter = new AppConverterFactory(null);
                Objects.requireNonNull(appConverter, "factory == null");
                // AppConverterFactory is registered as a call adapter factory, not as a converter.
                // Retrofit asks call adapter factories in registration order, so it is offered
                // each method's return type before RxJava2CallAdapterFactory.
                builder.addCallAdapterFactory(appConverter);
                retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
                Objects.requireNonNull(rxFactory, "factory == null");
                builder.addCallAdapterFactory(rxFactory);
                return builder.build();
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

                    Retrofit.Builder builder = new Retrofit.Builder();
                    // The only difference from variant 0 is this client, qualified "rawClient".
                    builder.client((okhttp3.OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), new org.koin.core.qualifier.StringQualifier("rawClient"), null));
                    builder.baseUrl(System.getProperty("api.base.url", "https://api.portal.example/api/"));


                    // Same Moshi null rule as variant 0, folded into requireNonNull.
                    builder.addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(Objects.requireNonNull((Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null), "moshi == null")));
                    AppConverterFactory converterFactory = new AppConverterFactory(null);
                    Objects.requireNonNull(converterFactory, "factory == null");
                    builder.addCallAdapterFactory(converterFactory);
                    retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory adapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
                    Objects.requireNonNull(adapterFactory, "factory == null");
                    builder.addCallAdapterFactory(adapterFactory);
                    return builder.build();
                }
             // Any other variant throws NullPointerException.
             default: throw null;
        }
    }
}
