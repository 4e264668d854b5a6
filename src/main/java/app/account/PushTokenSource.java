package app.account;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Supplies the string used as the push token for sign-in.
 */
public final class PushTokenSource<T> implements v.a.m_2<String> {
    public final AccountViewModel2 $viewModel;

    public PushTokenSource(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    // Without a stored token, the token is requested from Firebase.
    @Override
    public final void a(v.a.k<String> emitter) {
        // The stored JWT token is reused if non-empty; only an empty one triggers a Firebase
        // request.
        if (this.$viewModel.prefs.getJwtToken().length() == 0) {
            FirebaseInstanceId instanceId = FirebaseInstanceId.g();
            y.r.c.h.b(instanceId, "FirebaseInstanceId.getInstance()");
            s.c.a.b.n.h<s.c.c.m.v_2> result = instanceId.h();
            s.c.a.b.n.e0 task = (s.c.a.b.n.e0) result;
            // The callback runs on the task's executor and emits to the same emitter
            // asynchronously.
            task.b(s.c.a.b.n.j.a, new PushTokenCallback<>(emitter));
            y.r.c.h.b(task, "FirebaseInstanceId.getIn…推播ID\"))\n                }");
            return;
        }
        ((v.a.s.e.d.a.a_2) emitter).b(this.$viewModel.prefs.getJwtToken());
    }
}
