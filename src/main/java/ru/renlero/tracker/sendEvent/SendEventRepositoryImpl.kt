/*
 * Sends a batch of stored events to one of three tracker endpoints chosen by event type, passing
 * the token along. Each event body is parsed into a JSON object once, before any attempt, and the
 * call runs synchronously for up to two attempts.
 */
package ru.renlero.tracker.sendEvent

import org.json.JSONObject
import ru.renlero.tracker.db.entities.DbEvent
import ru.renlero.tracker.db.entities.EventType
import ru.renlero.tracker.model.SendEventsRequest
import ru.renlero.tracker.network.TrackerApi

internal class SendEventRepositoryImpl(
    private val api: TrackerApi,
) : SendEventRepository {
    override fun sendEvents(events: List<DbEvent>, type: EventType, token: String): SendEventResult {
        val sendData = SendEventsRequest(events.map { JSONObject(it.eventBody) })
        var error: Throwable? = null

        for (i in 1..2) {
            try {
                val response = when (type) {
                    EventType.USUAL -> api.sendEvent(token = token, eventData = sendData)
                    EventType.COMPOSER_EVENT -> api.sendComposerEvent(token = token, eventData = sendData)
                    EventType.TRINITY_EVENT -> api.sendTrinityEvent(token = token, eventData = sendData)
                }.execute()
                // A non-2xx reply counts as a failure and is retried like a network error.
                if (!response.isSuccessful) throw ResponseException()
                return SendEventResult(success = true)
            } catch (t: Throwable) {
                t.printStackTrace()
                error = t
                if (i < 2) {
                    // Waits 300 ms only between attempts; if the sleep is interrupted, the second
                    // attempt starts at once.
                    runCatching { Thread.sleep(300) }
                }
            }
        }

        // This is reached only after both attempts have failed, so error is set, and the last
        // failure is rethrown.
        throw error!!
    }

    class ResponseException : Exception()

    data class SendEventResult(
        val success: Boolean,
    )
}
