package app.account;

/**
 * Turns the Firebase instance-id task into a token emission or an error.
 */
public final class PushTokenCallback<TResult> implements s.c.a.b.n.c<s.c.c.m.v_2> {
    public final v.a.k $emitter;

    public PushTokenCallback(v.a.k emitter) {
        this.$emitter = emitter;
    }

    @Override
    public final void a(s.c.a.b.n.h<s.c.c.m.v_2> task) {
        Exception exc;
        if (task != null) {
            // After an unsuccessful task the code still goes on to read the result, so the emitter
            // may get a second error.
            if (!task.k()) {
                exc = new Exception("無法取得推播服務");
                ((v.a.s.e.d.a.a_2) this.$emitter).a(exc);
            }
            s.c.c.m.v_2 result = task.i();
            if (result != null) {
                String token = result.a();
                if (token != null) {
                    ((v.a.s.e.d.a.a_2) this.$emitter).b(token);
                    return;
                }
            }
            // Reached when the result or its token is null.
            exc = new Exception("無法取得推播ID");
            ((v.a.s.e.d.a.a_2) this.$emitter).a(exc);
            return;
        }
        // A null task is rejected with a parameter-null error.
        y.r.c.h.f("task");
        throw null;
    }
}
