package unnamed;

import c0.d0;

import network.api.StoreApi;

import y.r.c.h;
import y.r.c.o;

/**
 * Both variants return a StoreApi from a resolved d0 through a(StoreApi.class). They differ only
 * in which d0 they take.
 */
public final class ApiServiceModule extends y.r.c.i implements y.r.b.p<b0.b.c.o.a, b0.b.c.l.a, StoreApi> {

    public static final ApiServiceModule FIRST = new ApiServiceModule(0);
    public static final ApiServiceModule SECOND = new ApiServiceModule(1);

    public final int variant;

    public ApiServiceModule(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final StoreApi b(b0.b.c.o.a scope, b0.b.c.l.a it) {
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

                // Unqualified d0. A null result fails with NullPointerException at the call to a,
                // with no named check.
                return (StoreApi) ((d0) scope.b(o.a(d0.class), null, null)).a(StoreApi.class);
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

                // Takes the d0 registered under the "rawRetrofit" qualifier.
                return (StoreApi) ((d0) scope.b(o.a(d0.class), new b0.b.c.m.b("rawRetrofit"), null)).a(StoreApi.class);
            }
            default: throw null;
        }
    }
}
