package app.ticket.scan.ui;

/**
 * Swallows errors so a failed background load does not reach the error handler.
 */
public final class ErrorConsumer<T> implements v.a.r.b {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void d(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
