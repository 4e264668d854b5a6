/*
 * Error consumer that only prints the stack trace; it holds no state, so the single INSTANCE can
 * serve every subscription.
 */
package app.account;

public final class StackTraceLogger<T> implements io.reactivex.functions.Consumer {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    public StackTraceLogger() {
    }

    @Override
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
