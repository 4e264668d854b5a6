package app.account;

/**
 * Consumer that prints any received Throwable's stack trace; the shared INSTANCE serves callers
 * needing no state.
 */
public final class StackTraceLogger<T> implements v.a.r.b {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    public StackTraceLogger() {
    }

    @Override
    public void d(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
