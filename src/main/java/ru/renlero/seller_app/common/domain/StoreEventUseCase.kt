/*
 * Records an analytics event by stamping its name and key-value params with the current local
 * time, then writing a breadcrumb to the crash reporter. It converts the event and its params to
 * storage entities, then prepares the repository storage and passes the result to
 * RegisterFcmUseCase as the flatMapCompletable mapper. The work runs on the io scheduler and
 * execute returns at once; errors are only logged.
 */
package ru.renlero.seller_app.common.domain

import analytics.AnalyticsRepository
import crashreport.CrashReporter
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import ru.renlero.seller_app.chats.domain.RegisterFcmUseCase
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.analytics.model.AnalyticsEvent
import ru.renlero.seller_app.common.data.analytics.model.AnalyticsParam
import timber.log.Timber

class StoreEventUseCase (
    private val analyticsRepository: AnalyticsRepository,
    private val schedulersFactory: SchedulersFactory
) {
    fun execute(eventName: String, vararg params: Pair<String, Any?>) {
        // Each Pair is destructured into name and value, and a null value is passed to
        // AnalyticsParam as it is.
        val event = AnalyticsEvent(LocalDateTime.now(), eventName, params.map { (name, value) ->
            AnalyticsParam(name, value)
        })
        CrashReporter.getInstance().log("StoreEventUseCase: eventName=$eventName, params=${params.joinToString()}")
        // The event and its params are converted before being handed to the repository storage
        val eventEntity = event.toEntity()
        val paramEntities = event.params.map { it.toEntity() }
        // The Disposable from subscribeBy is not kept, so callers cannot cancel the write or wait
        // for it to finish.
        analyticsRepository.storage.prepare()
            .flatMapCompletable(RegisterFcmUseCase(analyticsRepository, eventEntity, paramEntities))
            .subscribeOn(schedulersFactory.io())
            .observeOn(schedulersFactory.io())
            .subscribeBy(onError = Timber.tag("StoreEventUseCase")::e)
    }
}
