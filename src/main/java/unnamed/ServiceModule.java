package unnamed;

import app.di.AuthInterceptor;
import storage.prefs.PreferenceStore;

import y.r.c.h;
import y.r.c.o;

import z.a0_2;

/**
 * variant 0 yields a z.p0.a with c set to NONE. variant 1 yields an AuthInterceptor built from the
 * PreferenceStore in scope. Other variants throw.
 */
public final class ServiceModule extends y.r.c.i implements y.r.b.p<b0.b.c.o.a, b0.b.c.l.a, a0_2> {

    public static final ServiceModule FIRST = new ServiceModule(0);
    public static final ServiceModule SECOND = new ServiceModule(1);

    public final int variant;

    @Override
    public final a0_2 b(b0.b.c.o.a scope, b0.b.c.l.a params) {
        switch (variant) {
            case 0: {
                if (scope == null) {
                    h.f("$receiver");
                    throw null;
                }

                if (params == null) {
                    h.f("it");
                    throw null;
                }
                z.p0.a interceptor = new z.p0.a(null, 1);
                interceptor.c = z.p0.a.a_2.NONE;
                return (a0_2) interceptor;
            }
            case 1: {
                a0_2.b companion = a0_2.a_5;
                if (scope == null) {
                    h.f("$receiver");
                    throw null;
                }

                if (params == null) {
                    h.f("it");
                    throw null;
                }

                // PreferenceStore is resolved without a qualifier, and a new AuthInterceptor is
                // created on every call.
                return (a0_2) new AuthInterceptor((PreferenceStore) scope.b(o.a(PreferenceStore.class), null, null));
            }
            default: {
                throw null;
            }
        }
    }

    public ServiceModule(int variant) {
        super(2);
        this.variant = variant;
    }
}
