/*
 * Abstracts the RxJava schedulers used for IO and for computation work.
 */
package ru.renlero.seller_app.core

import io.reactivex.Scheduler

interface DispatcherProvider {

    val ioDispatcher: Scheduler
    val defaultDispatcher: Scheduler
}
