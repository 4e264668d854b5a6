package unnamed;

import c0.d0;

import java.util.Objects;

import s.f.a.g0;

import ticket.client.core.di.AppConverterFactory;

import y.r.c.h;
import y.r.c.o;

import z.f_2;

/**
 * variant 0 builds on the unqualified z.d0 client and variant 1 on the one registered as
 * "rawClient". Every other step is the same in both.
 */
public final class RetrofitModule extends y.r.c.i implements y.r.b.p<b0.b.c.o.a, b0.b.c.l.a, d0> {

    public static final RetrofitModule FIRST = new RetrofitModule(0);
    public static final RetrofitModule SECOND = new RetrofitModule(1);

    public final int variant;

    public RetrofitModule(int variant) {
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

                d0.b builder = new d0.b();
                // The client must also be an f_2.a, or the cast throws ClassCastException. A
                // missing client fails with "client == null".
                builder.b = Objects.requireNonNull((f_2.a)
                Objects.requireNonNull((z.d0) scope.b(o.a(z.d0.class), null, null),
                "client == null"), "factory == null");
                builder.a("https://api.portal.example/api/");
                // The g0 instance is resolved without a qualifier in both variants. A null result
                // stops the build with "moshi == null".
                g0 moshi = (g0) scope.b(o.a(g0.class), null, null);
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                c0.j0.a.a moshiConverterFactory = new c0.j0.a.a(moshi, false, false, false);
                Objects.requireNonNull(moshiConverterFactory, "factory == null");
                // The c0.j0.a.a factory goes into builder.d. AppConverterFactory and then
                // c0.i0.a.h both go into builder.e, and variant 1 repeats this layout.
                builder.d.add(moshiConverterFactory);
                AppConverterFactory appConverter = new AppConverterFactory(null);
                Objects.requireNonNull(appConverter, "factory == null");
                builder.e.add(appConverter);
                c0.i0.a.h rxFactory = new c0.i0.a.h(null, false);
                Objects.requireNonNull(rxFactory, "factory == null");
                builder.e.add(rxFactory);
                // Each call creates a new builder and new factory instances.
                return builder.b();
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

                    d0.b builder = new d0.b();
                    builder.b = Objects.requireNonNull( (f_2.a) Objects.requireNonNull((z.d0) scope.b(o.a(z.d0.class), new b0.b.c.m.b("rawClient"), null), "client == null"), "factory == null");
                    builder.a("https://api.portal.example/api/");


                    c0.j0.a.a downcasting;
                    downcasting = Objects.requireNonNull(new c0.j0.a.a(Objects.requireNonNull((g0) scope.b(o.a(g0.class), null, null), "moshi == null"), false, false ,false), "factory == null");
                    builder.d.add(downcasting);
                    AppConverterFactory converterFactory = new AppConverterFactory(null);
                    Objects.requireNonNull(converterFactory, "factory == null");
                    builder.e.add(converterFactory);
                    c0.i0.a.h adapterFactory = new c0.i0.a.h(null, false);
                    Objects.requireNonNull(adapterFactory, "factory == null");
                    builder.e.add(adapterFactory);
                    return builder.b();
                }
             default: throw null;
        }
    }
}
