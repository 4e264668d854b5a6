/*
 * Loads a store's monthly write-off records and confirms a month's write-off through remote APIs.
 * Each response passes through the shared response mapper and gets the project's scheduler setup.
 */
package app.store.writeoff

import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import tw.norbelix.ticket.util.applySchedulers
import io.reactivex.Single
import io.reactivex.functions.Function
import network.api.StoreApi
import network.api.StoreWriteOffApi
import rx.mapper.ResponseMapper
import storage.prefs.PreferenceStore
import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail
import java.util.Collections

class WriteOffRecordLoader(
    val writeOffAPi: StoreWriteOffApi,
    val storeApi: StoreApi,
    val prefs: PreferenceStore
) : ViewModel() {

    /**
     * Lists of zero or one record are copied as they are; longer lists are sorted with the
     * write-off date comparator.
     */
    private object WriteOffListMapper : Function<List<StoreMonthlyWriteOffRespDetail>, List<StoreMonthlyWriteOffRespDetail>> {
        override fun apply(record: List<StoreMonthlyWriteOffRespDetail>): List<StoreMonthlyWriteOffRespDetail> {
            return if (record.size <= 1) record.toList()
            else record.sortedWith(WriteOffDateComparator())
        }
    }

    fun loadWriteOffRecords(): Single<List<StoreMonthlyWriteOffRespDetail>> {
        // The store fetch only gates the chain: its value is dropped, and if it fails, the chain
        // ends before the records request is subscribed.
        val getStore = Single.create(WriteOffOnSubscribe(this))
            .ignoreElement()
        // The records request sends the stored openId as its only parameter.
        val getRecord = Collections.singletonMap("openId", prefs.openId)
            .let { writeOffAPi.getStatus(it) }
        // the store is fetched first, then the write-off records
        return getStore
            .andThen(getRecord)
            .map { ResponseMapper.instance.apply(it) as List<StoreMonthlyWriteOffRespDetail> }
            .map(WriteOffListMapper)
            .applySchedulers()
    }

    /** Confirms a month's write-off on the server, naming the month by its record id. */
    fun checkWriteOff(detail: StoreMonthlyWriteOffRespDetail): Completable =
        writeOffAPi.postCheckOk(Collections.singletonMap("id", detail.id))
            .map { ResponseMapper.instance.apply(it) }
            .applySchedulers()
            .ignoreElement()
}
