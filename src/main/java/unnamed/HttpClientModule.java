package unnamed;

import java.util.concurrent.TimeUnit;

import y.r.c.h;
import y.r.c.o;

import z.a0_2;
import z.d0;

/**
 * Builds a d0 from a fresh builder. variant 0 adds only the "httpLoggingInterceptor" instance.
 * variant 1 also wires in the "tokenInterceptor" and the "tokenExpired" authenticator.
 */
public final class HttpClientModule extends y.r.c.i implements y.r.b.p<b0.b.c.o.a, b0.b.c.l.a, d0> {

    public static final HttpClientModule FIRST = new HttpClientModule(0);
    public static final HttpClientModule SECOND = new HttpClientModule(1);

    public final int variant;

    public HttpClientModule(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final d0 b(b0.b.c.o.a scope, b0.b.c.l.a it) {
        switch (variant) {
            case 0: {
                if (scope == null) {
                    h.f("$receiver");
                    throw null;
                }
                if (it == null) {
                    h.f("it");
                    throw null;
                }

                d0.a builder = (new d0())
                        .c();
                a0_2 interceptor1 = (a0_2) scope.b(o.a(z.p0.a.class), new b0.b.c.m.b("httpLoggingInterceptor"), null);
                // A missing registration throws here, naming interceptor, before anything is added
                // to the builder.
                if (interceptor1 == null) {
                    h.f("interceptor");
                    throw null;
                }
                builder.c_4.add(interceptor1);
                TimeUnit unit = TimeUnit.SECONDS;
                if (unit == null) {
                    h.f("unit");
                    throw null;
                }
                // The timeout figures are the same in both variants: 30 seconds through z.o0.c.d
                // for y_3, z_3 and A, and 40 seconds through builder.a. Change both branches
                // together.
                builder.y_3 = z.o0.c.d("timeout", 30L, unit);
                builder.a(40L, TimeUnit.SECONDS);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    h.f("unit");
                    throw null;
                }
                builder.z_3 = z.o0.c.d("timeout", 30L, unit);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    h.f("unit");
                    throw null;
                }
                builder.A = z.o0.c.d("timeout", 30L, unit);
                return new d0(builder);
            }
            case 1: {
                if (scope == null) {
                    h.f("$receiver");
                    throw null;
                }
                if (it == null) {
                    h.f("it");
                    throw null;
                }

                d0.a builder = (new d0())
                        .c();
                // The token interceptor goes into c_4, where variant 0 puts the logging one. Here
                // the logging interceptor goes into d_4 instead, so the two sit in different
                // lists.
                a0_2 interceptor1 = (a0_2) scope.b(o.a(a0_2.class), new b0.b.c.m.b("tokenInterceptor"), null);
                if (interceptor1 == null) {
                    h.f("interceptor");
                    throw null;
                }
                builder.c_4.add(interceptor1);

                a0_2 interceptor2 = (a0_2) scope.b(o.a(z.p0.a.class), new b0.b.c.m.b("httpLoggingInterceptor"), null);
                if (interceptor2 == null) {
                    h.f("interceptor");
                    throw null;
                }
                builder.d_4.add(interceptor2);

                // Resolved by the "tokenExpired" qualifier and stored in g. A null result throws
                // before the client is built.
                z.c authenticator = (z.c) scope.b(o.a(z.c.class), new b0.b.c.m.b("tokenExpired"), null);
                if (authenticator == null) {
                    h.f("authenticator");
                    throw null;
                }
                builder.g = authenticator;
                TimeUnit unit;
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    h.f("unit");
                    throw null;
                }
                builder.y_3 = z.o0.c.d("timeout", 30, unit);
                builder.a(40, TimeUnit.SECONDS);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    h.f("unit");
                    throw null;
                }
                builder.z_3 = z.o0.c.d("timeout", 30, unit);
                unit = TimeUnit.SECONDS;
                if (unit == null) {
                    h.f("unit");
                    throw null;
                }
                builder.A = z.o0.c.d("timeout", 30, unit);
                return new d0(builder);
            }
            default:
                throw null;
        }
    }
}
