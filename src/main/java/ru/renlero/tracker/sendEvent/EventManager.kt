/*
 * Events live in an in-memory list, and every read or change of it happens inside
 * synchronized(events). A send moves a batch from NEW to PENDING under the lock, calls the network
 * outside it, then removes the batch on success or puts it back to NEW on failure, so two sends
 * never pick the same event. The token is fetched on the first send that lacks one.
 */
package ru.renlero.tracker.sendEvent

import com.squareup.moshi.Moshi
import java.util.UUID
import java.util.concurrent.Executor
import logger.TrackerLogger
import org.joda.time.DateTime
import org.json.JSONObject
import ru.renlero.tracker.attributes.AttributesManager
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.db.entities.DbEvent
import ru.renlero.tracker.db.entities.EventStatus
import ru.renlero.tracker.db.entities.EventType
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.model.SendEventsRequest
import ru.renlero.tracker.network.TrackerApi

/**
 * Keeps the events the app sends until they reach the tracker host: each event is stored as a
 * [DbEvent] with its JSON body; once [TrackerSettings.batchSize] events wait, or on
 * [forceSendEvents], the waiting ones (at most [TrackerSettings.maxBatchSize]) go out in one
 * `multi` request on [executor], with the token the host gave this install. Sent events are
 * dropped; a failed batch stays to be sent again, and a refused token is asked for anew.
 */
internal class EventManager(
    private val api: TrackerApi,
    private val attributes: AttributesManager,
    private val settings: TrackerSettings,
    private val moshi: Moshi,
    private val logger: TrackerLogger,
    private val executor: Executor,
) {

    /**
     * Entries are replaced by copies when their status changes and are never mutated in place.
     */
    private val events = ArrayList<DbEvent>()

    /**
     * Volatile because the executor's thread writes it while other sends may read it. A null value
     * means the next batch must authorize first.
     */
    @Volatile
    private var token: String? = null

    fun sendEvent(
        actionType: ActionType,
        obj: EventEntity.Obj?,
        properties: EventEntity.Properties?,
        cell: Cell.CustomCell?,
        widget: EventEntity.Widget?,
        page: Page?,
        name: String?,
        form: EventEntity.Form?,
        posting: EventEntity.Posting?,
        filter: EventEntity.Filter?,
        sale: EventEntity.Sale?,
        review: EventEntity.Review?,
        cellOrder: Int?,
        widgetOrder: Int?,
    ) {
        // Null parts are left out of the JSON rather than written as null.
        val body = JSONObject()
        body.put("actionType", actionType.value)
        body.put("namespace", settings.namespace.name.lowercase())
        page?.let { body.put("page", JSONObject().put("current", it.current)) }
        name?.let { body.put("name", it) }
        // Adapted parts go in as JSONObject so they nest as objects, not as strings.
        widget?.let { body.put("widget", toJson(EventEntity.Widget::class.java, it)) }
        form?.let { body.put("form", toJson(EventEntity.Form::class.java, it)) }
        sale?.let { body.put("sale", toJson(EventEntity.Sale::class.java, it)) }
        cell?.let { body.put("cell", JSONObject(it.data)) }
        cellOrder?.let { body.put("cellOrder", it) }
        widgetOrder?.let { body.put("widgetOrder", it) }
        // eventUuid identifies the event to the host inside its body. The DbEvent's own uuid, a
        // second random id, is what mark and the removal after a send match on.
        val eventUuid = UUID.randomUUID().toString()
        body.put("uuid", eventUuid)
        val now = DateTime.now()
        body.put("timestamp", now.millis)
        val event = DbEvent(
            uuid = UUID.randomUUID().toString(),
            eventUuid = eventUuid,
            version = VERSION,
            eventBody = body.toString(),
            type = EventType.USUAL,
            timestamp = now,
        )
        // Only NEW events count, so PENDING ones in flight do not trigger another send. With
        // batchSize 10, nine waiting plus this one starts a send.
        val waiting = synchronized(events) {
            events.add(event)
            events.count { it.markEventToSend == EventStatus.NEW }
        }
        logger.log("event ${actionType.value} stored, $waiting waiting")
        // This only queues the work, so the call returns at once and the send runs later on the
        // executor.
        if (waiting >= settings.batchSize) forceSendEvents()
    }

    fun forceSendEvents() {
        executor.execute { sendWaiting() }
    }

    /** The events not yet sent, oldest first. */
    fun storedEvents(): List<DbEvent> = synchronized(events) { events.toList() }

    private fun sendWaiting() {
        val batch = synchronized(events) {
            // With 25 NEW events and maxBatchSize 20, the oldest 20 go out now and the other 5
            // wait for a later send.
            val waiting = events.filter { it.markEventToSend == EventStatus.NEW }.take(settings.maxBatchSize)
            mark(waiting, EventStatus.PENDING)
        }
        if (batch.isEmpty()) return
        // The network call runs outside the lock, so sendEvent can keep storing while the batch is
        // in flight.
        val sent = try {
            // If authorize throws, the catch below treats the batch as failed and returns it to
            // NEW.
            val response = api.sendMultiEvent(
                token = token ?: authorize(),
                multiEvent = SendEventsRequest(batch.map { JSONObject(it.eventBody) }),
            ).execute()
            // A 401 clears the token so the next send asks for a new one. The batch still counts
            // as failed.
            if (response.code() == 401) token = null
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            logger.log("sending ${batch.size} events failed: $e")
            false
        }
        synchronized(events) {
            // Removal matches by uuid because the list may have grown during the send.
            if (sent) {
                val ids = batch.mapTo(HashSet()) { it.uuid }
                events.removeAll { it.uuid in ids }
            } else {
                mark(batch, EventStatus.NEW)
            }
        }
    }

    /**
     * Throws when the response fails or carries an empty token, and the caller's catch handles it.
     */
    private fun authorize(): String {
        val response = api.authorize(attributes.authorizeRequest(token)).execute()
        val newToken = response.body()?.token
        check(response.isSuccessful && !newToken.isNullOrEmpty()) { "tracker authorization failed: ${response.code()}" }
        token = newToken
        return newToken
    }

    /** Replaces [batch]'s events in the store with copies in [status]; callers hold the lock. */
    private fun mark(batch: List<DbEvent>, status: EventStatus): List<DbEvent> {
        // Events no longer in the list are not reinserted. Only their copies are returned.
        val marked = batch.map { it.copy(markEventToSend = status) }
        val byId = marked.associateBy { it.uuid }
        events.replaceAll { byId[it.uuid] ?: it }
        return marked
    }

    /**
     * toJsonValue gives a map, a list or a primitive. Only a map is wrapped in JSONObject, and the
     * rest is put as it is.
     */
    private fun <T> toJson(type: Class<T>, value: T): Any? =
        moshi.adapter(type).toJsonValue(value)?.let { if (it is Map<*, *>) JSONObject(it) else it }

    private companion object {
        /**
         * Stamped as the version of every stored event.
         */
        const val VERSION = "1"
    }
}
