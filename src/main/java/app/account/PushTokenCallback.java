/*
 * Completes a Single with the push token once the Firebase instance id task finishes, turning a
 * failure or a missing token into an error.
 */
package app.account;

public final class PushTokenCallback<TResult> implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {
    public final io.reactivex.SingleEmitter $emitter;

    public PushTokenCallback(io.reactivex.SingleEmitter emitter) {
        this.$emitter = emitter;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task) {
        Exception exc;
        if (task != null) {
            // An unsuccessful task ends with this one error; its result is not read.
            if (!task.isSuccessful()) {
                exc = new Exception("無法取得推播服務");
                this.$emitter.onError(exc);
                return;
            }
            // A successful task may still lack a result or a token; both cases end in the second
            // error below rather than a null success.
            com.google.firebase.iid.InstanceIdResult result = task.getResult();
            if (result != null) {
                String token = result.getToken();
                if (token != null) {
                    this.$emitter.onSuccess(token);
                    return;
                }
            }
            exc = new Exception("無法取得推播ID");
            this.$emitter.onError(exc);
            return;
        }
        // A null task fails at once instead of emitting.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "task");
        throw null;
    }
}
