@file:JvmName("RxSchedulers")

package tw.norbelix.ticket.util

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the work on the IO scheduler and hands the result to the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> =
  subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
