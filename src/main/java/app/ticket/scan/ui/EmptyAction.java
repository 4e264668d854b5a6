/*
 * Completion action that does nothing, shared as one instance where success needs no handling.
 */
package app.ticket.scan.ui;

public final class EmptyAction implements io.reactivex.functions.Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
