/*
 * Maps the provider onto RxJava's shared schedulers: io for blocking work and computation for
 * CPU-bound work.
 */
package ru.renlero.seller_app.core

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class DispatcherProviderImpl : DispatcherProvider {

    override val ioDispatcher: Scheduler
        get() = Schedulers.io()

    override val defaultDispatcher: Scheduler
        get() = Schedulers.computation()
}
