/*
 * Supplies the token used for sign-in: the stored JWT when one exists, otherwise a Firebase
 * instance token delivered later by PushTokenCallback.
 */
package app.account;

import com.google.firebase.iid.FirebaseInstanceId;

public final class PushTokenSource<T> implements io.reactivex.SingleOnSubscribe<String> {
    public final AccountViewModel2 $viewModel;

    public PushTokenSource(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    // Without a stored token, the token is requested from Firebase.
    @Override
    public final void subscribe(io.reactivex.SingleEmitter<String> emitter) {
        // An empty stored token counts as none and triggers the Firebase request.
        if (this.$viewModel.prefs.getJwtToken().length() == 0) {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instanceId, "FirebaseInstanceId.getInstance()");
            com.google.android.gms.tasks.Task task = instanceId.getInstanceId();
            // The listener runs on the main thread and completes the emitter there, so subscribe
            // returns before the Single has a value.
            task.addOnCompleteListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new PushTokenCallback<>(emitter));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(task, "FirebaseInstanceId.getIn…推播ID\"))\n                }");
            return;
        }
        emitter.onSuccess(this.$viewModel.prefs.getJwtToken());
    }
}
