/*
 * Error handler that casts the received value to Throwable and then ignores it, so a failed
 * subscription ends without any visible effect.
 */
package app.ticket.scan.ui;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
