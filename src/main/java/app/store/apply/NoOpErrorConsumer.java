package app.store.apply;

public final class NoOpErrorConsumer<T> implements v.a.r.b {
  /**
   * Keeps no state, so one shared instance is reused.
   */
  public static final NoOpErrorConsumer instance = new NoOpErrorConsumer<>();

  @Override
  public void d(Object obj) {
		// The error is ignored
	}
}
