/*
 * Retries push statuses that failed to send, for as long as the delegate's scope lives. Once
 * afterInit runs, a flow ticks immediately and then every ten minutes, and the collector runs on
 * the main dispatcher. Each tick cancels the previous retry if it is still running, then starts a
 * new one, so at most one retry is in flight.
 */
package ru.renlero.seller_app.push.activityDelegate

import app.auth.AuthSession
import pushdomain.SafeRegisterPushTokenUseCase
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.viewmodel_delegate.BaseViewModelDelegate
import ru.renlero.seller_app.notifications.domain.status.RetrySetPushStatusUseCase

class SingleViewModelPushDelegate(
    private val retrySetPushStatusUseCase: RetrySetPushStatusUseCase,
    val safeRegisterPushTokenUseCase: SafeRegisterPushTokenUseCase,
    val screenAuthenticator: AuthSession,
) : BaseViewModelDelegate() {

    // Ticks once right away, then again after every delay period
    private val failedPushStatusFlow = flow {
        emit(Unit)
        while (true) {
            delay(sendFailedPushStatusDelay)
            emit(Unit)
        }
    }
    /**
     * Holds the latest retry so the next tick can cancel it. It is a child of the collecting
     * coroutine, so cancelling the scope stops it too.
     */
    private var emitJob: Job? = null

    override fun afterInit() {
        delegateScope().launch(Dispatchers.Main) {
            failedPushStatusFlow.collect {
                // A retry still running when the next tick arrives, ten minutes later, is
                // abandoned rather than overlapped.
                emitJob?.cancel()
                emitJob = launch {
                    retrySetPushStatusUseCase.execute()
                }
            }
        }
    }

    companion object {
        private val sendFailedPushStatusDelay = 10.minutes
    }
}
