package ru.renlero.seller_app.common

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers the use cases and view models subscribe and observe on: background work on
 * RxJava's io pool, results on Android's main thread.
 */
class SchedulersFactory {

    val io: Scheduler
        get() = Schedulers.io()

    val ioScheduler: Scheduler
        get() = Schedulers.io()

    val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    fun io(): Scheduler = Schedulers.io()

    /** The background scheduler the fire-and-forget auth calls run on. */
    fun scheduler(): Scheduler = Schedulers.io()
}
