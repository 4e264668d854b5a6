/*
 * Success handler that saves a received SaveStore to preferences and turns the store-enabled flag
 * on for PASS status.
 */
package app.store.apply;

import tw.norbelix.ticket.enum_.StoreStatus;
import tw.norbelix.ticket.repo.remote.model.SaveStore;

public final class StoreSaveConsumer<T> implements io.reactivex.functions.Consumer {
  public final StoreInfoViewModel owner;

  public StoreSaveConsumer(StoreInfoViewModel owner) {
		this.owner = owner;
	}

	@Override
	public void accept(Object obj) {
		SaveStore saveStore = (SaveStore) obj;
		owner.prefs.saveStore(saveStore);
		// Other statuses leave the flag as it was and never set it false.
		if (saveStore.status == StoreStatus.PASS) {
			owner.prefs.saveStoreEnable(true);
		}
	}
}
