/*
 * Signs out in the background: it runs cleanUpUseCase, then on success clears the selected
 * warehouse, then subscribes to the Completable from unregisterFcmUseCase, and clears the
 * in-memory user data once the chain ends.
 */
package ru.renlero.seller_app.common.domain

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import warehouse.ClearSelectedWarehouseUseCase
import user.UserInMemoryStorage

class SignOutUseCase(
    private val unregisterFcmUseCase: UnregisterFcmUseCase,
    private val cleanUpUseCase: CleanUpUseCase,
    private val userInMemoryStorage: UserInMemoryStorage,
    private val clearSelectedWarehouseUseCase: ClearSelectedWarehouseUseCase
) {

    @SuppressLint("CheckResult")
    fun execute() {
        // unregisterFcmUseCase.execute() is called while the chain is assembled, before cleanup
        // runs, and only the subscription to its Completable waits. If cleanup throws, the
        // warehouse step and unregistering are skipped, but doAfterTerminate still clears the
        // storage, and onErrorComplete turns the error into completion.
        Completable.fromAction { cleanUpUseCase.execute() }
            .doOnComplete { clearSelectedWarehouseUseCase.execute() }
            .andThen(unregisterFcmUseCase.execute())
            .doAfterTerminate { userInMemoryStorage.clear() }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = { Timber.tag("SignOutUseCase").e(it, "Failed to sign out") })
    }
}
