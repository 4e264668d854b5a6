package app.store.apply;

public final class SaveStoreConsumer<T> implements io.reactivex.functions.Consumer {
  /**
   * Keeps no state, so one shared instance serves every subscription.
   */
  public static final SaveStoreConsumer instance = new SaveStoreConsumer<>();

  @Override
  public void accept(Object obj) {
		// The saved store is ignored
	}
}
