/*
 * Resends push-status events still held in pushStatusDao. Each event gets a new timestamp in epoch
 * seconds, is saved again and is sent through UserApi. Its stored row is deleted only after the
 * send returns without an exception. A failure is logged to Analytics and the loop moves on, so
 * one bad event does not stop the rest. Coroutine cancellation is rethrown and ends the whole
 * pass.
 */
package ru.renlero.seller_app.notifications.domain.status

import analytics.Analytics
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.core.utils.toEpochMillis
import ru.renlero.seller_app.notifications.data.model.status.PushStatusRequest
import ru.renlero.seller_app.notifications.data.repository.PushStatusRepository

class RetrySetPushStatusUseCase(
    private val userApi: UserApi,
    private val pushStatusRepository: PushStatusRepository
) {

    suspend fun execute() {
        val pushStatusEventEntities = pushStatusRepository.pushStatusDao.getAll()

        // Resend each stored event with a fresh timestamp; it is removed once the server accepts it.
        for (entity in pushStatusEventEntities) {
            try {
                val now = LocalDateTime.now()
                // Milliseconds are truncated to whole seconds, for example 1700000000999 ms
                // becomes "1700000000".
                val eventTs = TimeUnit.MILLISECONDS
                    .toSeconds(now.toEpochMillis())
                    .toString()
                val statusEvent = entity.copy(eventTs = eventTs)
                pushStatusRepository.pushStatusDao.insertAll(statusEvent)

                userApi.setPushStatus(PushStatusRequest(statusEvent))
            } catch (e: CancellationException) {
                // Rethrown before the Throwable catch below, so cancellation of the coroutine is
                // not logged and skipped like an ordinary failure.
                throw e
            } catch (e: Throwable) {
                Analytics.instance.logError("set_push_status", e)
                continue
            }

            pushStatusRepository.pushStatusDao.delete(entity)
        }
    }

}
