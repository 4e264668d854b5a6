package app.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the store page's rating text; never signals an error, so subscribers get 0.0 on any
 * failure.
 */
public final class ScoreSource<T> implements v.a.m_2<Double> {
    public final AccountViewModel2 $viewModel;

    public ScoreSource(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    // Emits each three-character "x.y" value found on the store page, then 0.0.
    @Override
    public final void a(v.a.k<Double> emitter) {
        try {
            b0.a.f.c connection = (b0.a.f.c) v.a.u.a.u(this.$viewModel.storeUrl);
            b0.a.h.f_2 document = connection.b();
            v.a.u.a.n0("htlgb");
            // Collects every element with class "htlgb"; fewer than four matches means no score is
            // read.
            ArrayList elements = v.a.u.a.r(new b0.a.j.d.k("htlgb"), document);
            if (elements.size() > 3) {
                for (Object element : elements) {
                    String text = ((b0.a.h.h) element).V();
                    y.r.c.h.b(text, "text");
                    List split = y.v.e.w(text, new String[]{"."}, false, 0, 6);
                    // Only "x.y" shapes pass, e.g. "4.5" gives 4.5, while "4.55" or "45" are
                    // skipped; a non-digit "a.b" would throw and fall to the catch.
                    if (text.length() == 3 && split.size() == 2) {
                        ((v.a.s.e.d.a.a_2) emitter).b(Double.parseDouble(text));
                    }
                }
            }
            ((v.a.s.e.d.a.a_2) emitter).b(Double.valueOf(0.0d));
        } catch (Exception unused) {
            ((v.a.s.e.d.a.a_2) emitter).b(Double.valueOf(0.0d));
        }
    }
}
