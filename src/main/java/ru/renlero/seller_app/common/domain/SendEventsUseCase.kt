/*
 * Loads the stored analytics events with their payloads, flattens them into a stream, maps each
 * with EventPayloadMapper and gathers them into one list, which AuthErrorMapper, built with this
 * use case, turns into a Completable. The work runs on the io scheduler, and errors are only
 * logged under the SendEventsUseCase tag.
 */
package ru.renlero.seller_app.common.domain

import android.content.Context
import android.util.DisplayMetrics
import analytics.AnalyticsRepository
import analytics.EventPayloadMapper
import analytics.EventsFlatMapper
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import ru.renlero.seller_app.auth.domain.use_case.AuthErrorMapper
import ru.renlero.seller_app.common.SchedulersFactory
import user.UserInMemoryStorage

class SendEventsUseCase(
    private val analyticsRepository: AnalyticsRepository,
    val userInMemoryStorage: UserInMemoryStorage,
    private val schedulersFactory: SchedulersFactory,
    private val context: Context
) {

    /**
     * Read from the context's resources only on first access.
     */
    val displayMetrics: DisplayMetrics by lazy { context.resources.displayMetrics }

    /**
     * Returns at once; the returned Disposable is not kept, so callers neither wait for the work
     * nor cancel it.
     */
    fun execute() {
        analyticsRepository.eventDao.getEventsWithPayloads()
            .flatMapObservable(EventsFlatMapper)
            .map(EventPayloadMapper)
            .toList()
            .flatMapCompletable(AuthErrorMapper(this))
            .subscribeOn(schedulersFactory.io())
            .observeOn(schedulersFactory.io())
            .subscribeBy(onError = Timber.tag("SendEventsUseCase")::e)
    }
}
