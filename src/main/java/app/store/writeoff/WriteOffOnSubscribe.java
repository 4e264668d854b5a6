package app.store.writeoff;

import java.util.Collections;
import java.util.Map;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import rx.mapper.ResponseMapper;

import tw.norbelix.ticket.repo.remote.model.SaveStore;

/**
 * Fetches the signed-in store through StoreApi's store/edit and keeps it in the prefs before the
 * write-off records are asked for. Runs on the thread the Single is subscribed on.
 */
public final class WriteOffOnSubscribe implements SingleOnSubscribe<SaveStore> {
    public final WriteOffRecordLoader loader;

    public WriteOffOnSubscribe(WriteOffRecordLoader loader) {
        this.loader = loader;
    }

    @Override
    public void subscribe(SingleEmitter<SaveStore> emitter) {
        Map<String, String> request = Collections.singletonMap("openId", loader.getPrefs().getOpenId());
        // blockingGet waits on the subscribing thread. Anything thrown here reaches subscribers as
        // an error through Single.create.
        SaveStore store = (SaveStore) ResponseMapper.instance.apply(loader.getStoreApi().editStore(request).blockingGet());
        // Saved before onSuccess, so the prefs hold the store by the time anything downstream
        // runs.
        loader.getPrefs().saveStore(store);
        emitter.onSuccess(store);
    }
}
