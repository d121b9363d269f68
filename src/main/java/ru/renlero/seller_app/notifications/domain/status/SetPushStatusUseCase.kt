/*
 * Records a status change for one message. It builds an event stamped with the current epoch
 * seconds and saves it through the repository before the network call. It then sends the event
 * through UserApi and deletes the saved copy only if the send succeeds, so a failed send leaves
 * the event stored.
 */
package ru.renlero.seller_app.notifications.domain.status

import analytics.Analytics
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.core.utils.toEpochMillis
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEnum
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEvent
import ru.renlero.seller_app.notifications.data.model.status.PushStatusRequest
import ru.renlero.seller_app.notifications.data.repository.PushStatusRepository

class SetPushStatusUseCase(
    private val userApi: UserApi,
    private val pushStatusRepository: PushStatusRepository
) {

    suspend fun execute(messageId: String, status: PushStatusEnum) {
        val now = LocalDateTime.now()
        val eventTs = TimeUnit.MILLISECONDS
            .toSeconds(now.toEpochMillis())
            .toString()

        // The same timestamp fills two fields here. The retry path later replaces only eventTs.
        val statusEvent = PushStatusEvent(messageId, status, eventTs, eventTs)
        pushStatusRepository.savePushStatus(statusEvent)

        try {
            userApi.setPushStatus(PushStatusRequest(statusEvent))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Analytics.instance.logError("set_push_status", e)
            // Returning skips the delete below, so the saved event stays in pushStatusDao.
            return
        }

        pushStatusRepository.pushStatusDao.delete(statusEvent)
    }

}
