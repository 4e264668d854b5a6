package app.store.apply;

public final class SaveStoreConsumer<T> implements v.a.r.b {
  /**
   * Keeps no state, so one shared instance serves every subscription.
   */
  public static final SaveStoreConsumer instance = new SaveStoreConsumer<>();

  @Override
  public void d(Object obj) {
		// The saved store is ignored
	}
}
