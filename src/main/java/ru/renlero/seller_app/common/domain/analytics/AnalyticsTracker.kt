/*
 * Stores analytics events through a pipeline that returns at once. Each call stamps the event with
 * LocalDateTime.now() and logs a crash-report breadcrumb. It then subscribes to storage
 * preparation, followed by an AssemblyPostingCompletion built from this tracker and the event.
 * Subscription and observation both use the io scheduler, so storeEvent returns before storage
 * finishes and failures appear only in the Timber log under the storeEvent tag.
 */
package ru.renlero.seller_app.common.domain.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import analytics.AnalyticsRepository
import crashreport.CrashReporter
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import ru.renlero.seller_app.auth.presentation.pin.biometric.AssemblyPostingCompletion
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.analytics.model.AnalyticsEvent
import ru.renlero.seller_app.common.data.analytics.model.AnalyticsParam
import timber.log.Timber
import user.UserInMemoryStorage

class AnalyticsTracker(
    private val analyticsRepository: AnalyticsRepository,
    userInMemoryStorage: UserInMemoryStorage,
    private val schedulersFactory: SchedulersFactory,
    private val context: Context,
) {

    private val displayMetrics: DisplayMetrics by lazy { context.resources.displayMetrics }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribeBy is not kept; the
     * subscription stays alive until the Completable ends.
     */
    @SuppressLint("CheckResult")
    fun storeEvent(eventName: String, vararg params: Pair<String, Any?>) {
        val event = AnalyticsEvent(
            LocalDateTime.now(),
            eventName,
            params.map { (name, value) -> AnalyticsParam(name, value) }
        )
        CrashReporter.getInstance().log("AnalyticsTracker: eventName=$eventName, params=${params.joinToString()}")
        analyticsRepository.storage.prepare()
            .flatMapCompletable(AssemblyPostingCompletion(this, event))
            .subscribeOn(schedulersFactory.io())
            .observeOn(schedulersFactory.io())
            .subscribeBy(onError = Timber.tag("storeEvent")::e)
    }

}
