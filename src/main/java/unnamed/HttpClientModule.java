/*
 * Koin definition that builds a new OkHttpClient on every invoke, pulling its parts from the scope
 * by qualifier. FIRST (variant 0) attaches only the logging interceptor. SECOND (variant 1) puts a
 * token interceptor at the application level, moves logging to the network level and installs the
 * "tokenExpired" authenticator. Both variants set the same connect, call, read and write timeouts.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientModule extends kotlin.jvm.internal.Lambda<OkHttpClient> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OkHttpClient> {

    public static final HttpClientModule FIRST = new HttpClientModule(0);
    public static final HttpClientModule SECOND = new HttpClientModule(1);

    public final int variant;

    public HttpClientModule(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final OkHttpClient invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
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

                // newBuilder on a fresh default client starts from OkHttp defaults, which the
                // calls below override. The default client itself is not returned.
                OkHttpClient.Builder builder = (new OkHttpClient())
                        .newBuilder();
                Interceptor interceptor1 = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(okhttp3.logging.HttpLoggingInterceptor.class), new org.koin.core.qualifier.StringQualifier("httpLoggingInterceptor"), null);
                if (interceptor1 == null) {
                    Intrinsics.checkNotNullParameter(null, "interceptor");
                    throw null;
                }
                // As an application interceptor it runs once per call, outside any retries or
                // redirects OkHttp performs.
                builder.addInterceptor(interceptor1);
                TimeUnit unit = TimeUnit.SECONDS;
                if (unit == null) {
                    Intrinsics.checkNotNullParameter(null, "unit");
                    throw null;
                }
                builder.connectTimeout(30L, unit);
                // callTimeout bounds the whole call. A request that spends 25 s connecting and
                // then 20 s reading stays inside each 30 s phase limit, yet still fails at 40 s in
                // total.
                builder.callTimeout(40L, TimeUnit.SECONDS);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    Intrinsics.checkNotNullParameter(null, "unit");
                    throw null;
                }
                builder.readTimeout(30L, unit);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    Intrinsics.checkNotNullParameter(null, "unit");
                    throw null;
                }
                builder.writeTimeout(30L, unit);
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

                OkHttpClient.Builder builder = (new OkHttpClient())
                        .newBuilder();
                // Added first and at the application level, so the token interceptor runs before
                // every network interceptor, once per call.
                Interceptor interceptor1 = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(Interceptor.class), new org.koin.core.qualifier.StringQualifier("tokenInterceptor"), null);
                if (interceptor1 == null) {
                    Intrinsics.checkNotNullParameter(null, "interceptor");
                    throw null;
                }
                builder.addInterceptor(interceptor1);

                Interceptor interceptor2 = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(okhttp3.logging.HttpLoggingInterceptor.class), new org.koin.core.qualifier.StringQualifier("httpLoggingInterceptor"), null);
                if (interceptor2 == null) {
                    Intrinsics.checkNotNullParameter(null, "interceptor");
                    throw null;
                }
                // At the network level, logging sees the request after every application
                // interceptor, the token one included, has run. It also sees each network attempt
                // separately.
                builder.addNetworkInterceptor(interceptor2);

                okhttp3.Authenticator authenticator = (okhttp3.Authenticator) scope.get(Reflection.getOrCreateKotlinClass(okhttp3.Authenticator.class), new org.koin.core.qualifier.StringQualifier("tokenExpired"), null);
                if (authenticator == null) {
                    Intrinsics.checkNotNullParameter(null, "authenticator");
                    throw null;
                }
                // OkHttp calls the authenticator on an HTTP 401 response. Any request it returns
                // is sent again through the network interceptors, and returning null gives up.
                builder.authenticator(authenticator);
                TimeUnit unit;
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    Intrinsics.checkNotNullParameter(null, "unit");
                    throw null;
                }
                // Same 30 s connect, read and write limits and 40 s call limit as variant 0.
                builder.connectTimeout(30L, unit);
                builder.callTimeout(40L, TimeUnit.SECONDS);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    Intrinsics.checkNotNullParameter(null, "unit");
                    throw null;
                }
                builder.readTimeout(30L, unit);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    Intrinsics.checkNotNullParameter(null, "unit");
                    throw null;
                }
                builder.writeTimeout(30L, unit);
                return builder.build();
            }
            default:
                // Only variants 0 and 1 are handled; others throw NullPointerException.
                throw null;
        }
    }
}
