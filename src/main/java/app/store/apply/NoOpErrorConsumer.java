/*
 * Shared stateless consumer that accepts any item and does nothing with it.
 */
package app.store.apply;

public final class NoOpErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public static final NoOpErrorConsumer instance = new NoOpErrorConsumer<>();

  @Override
  public void accept(Object obj) {
		// The error is ignored
	}
}
