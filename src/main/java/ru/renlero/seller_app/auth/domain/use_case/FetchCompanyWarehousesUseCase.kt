/*
 * Forces a fresh load of the company's warehouses. It nulls the warehouse list in the user
 * repository's company cache, then starts the repository fetch without waiting and only logs any
 * error.
 */
package ru.renlero.seller_app.auth.domain.use_case

import android.annotation.SuppressLint
import io.reactivex.rxkotlin.subscribeBy
import jk.AppLog
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.repository.UserRepository

/**
 * Вызывает принудительный рефетч складов компании
 */
internal class FetchCompanyWarehousesUseCase(
    private val userRepository: UserRepository,
    private val schedulersFactory: SchedulersFactory,
) {
    @SuppressLint("CheckResult")
    fun execute() {
        // Очищаем кеш, чтобы рефетч точно был
        userRepository.getCompanyCache().warehouses = null

        // The subscription is not kept, so execute returns at once, nothing here can cancel the
        // fetch, and only onError is handled.
        userRepository.fetchCompanyWarehouses()
            .subscribeOn(schedulersFactory.scheduler())
            .observeOn(schedulersFactory.scheduler())
            .subscribeBy(
                onError = { exception ->
                    AppLog.logger.tag("FetchCompanyWarehouses")
                    AppLog.logger.error(exception, "Failed to fetch company warehouses")
                },
            )
    }
}
