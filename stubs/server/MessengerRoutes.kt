// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for the support requests of the messenger
// (MessengerApi): the request topics and their subtopics, and creating a support chat from a topic path and a
// message. Test code: keeps the topics and each company's support chats in memory and computes every answer from
// the request and that state. BackendStandIn.installMessengerRoutes() registers the paths; [messengerState] gives
// the state to the tests.
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.RecordedRequest

class MessengerStandIn {

    data class Topic(val id: String, val title: String, val componentId: String, val subTopics: List<Topic> = emptyList())

    data class Chat(val id: String, val companyId: String, val path: List<String>, val title: String, val message: String, val at: LocalDateTime)

    val topics = mutableListOf(
        Topic("10", "Orders", "c-orders", listOf(Topic("11", "Delivery", "c-delivery"), Topic("12", "Cancel", "c-cancel"))),
        Topic("20", "Products", "c-products", listOf(Topic("21", "Prices", "c-prices"))),
    )
    val chats = mutableListOf<Chat>()
    private val ids = AtomicLong(500)

    fun nextId() = ids.incrementAndGet().toString()
}

private val states = WeakHashMap<BackendStandIn, MessengerStandIn>()

/** The topics and support chats the stand-in keeps. */
val BackendStandIn.messengerState: MessengerStandIn
    get() = synchronized(states) { states.getOrPut(this) { MessengerStandIn() } }

private val mapAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
)
private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun RecordedRequest.json(): Map<String, Any?> {
    val text = body.readUtf8()
    return if (text.isBlank()) emptyMap() else mapAdapter.fromJson(text) ?: emptyMap()
}

fun BackendStandIn.installMessengerRoutes() {
    val state = messengerState

    fun error(code: Int, message: String) = json(code, mapOf("code" to code, "message" to message))

    fun topicJson(t: MessengerStandIn.Topic): Map<String, Any?> = mapOf(
        "id" to t.id, "title" to t.title, "component_id" to t.componentId, "sub_components" to t.subTopics.map(::topicJson),
    )

    route("GET v1/mailbox/issue/causes") { _, _, user ->
        if (user == null) error(401, "unauthenticated") else json(200, synchronized(state) { state.topics.map(::topicJson) })
    }
    route("POST v2/mailbox/issue/create") { request, _, user ->
        val company = user?.companies?.firstOrNull()?.id
        val body = request.json()
        val path = (body["cause_id"] as? List<*>).orEmpty().map { it.toString() }
        val text = (body["description"] as? String).orEmpty().trim()
        synchronized(state) {
            // The path names a topic and one of its subtopics, and the component is the subtopic's or the topic's.
            val topic = state.topics.firstOrNull { it.id == path.getOrNull(0) }
            val sub = topic?.subTopics?.firstOrNull { it.id == path.getOrNull(1) }
            when {
                company == null -> error(401, "unauthenticated")
                topic == null || sub == null || path.size != 2 -> error(400, "unknown cause")
                body["component_id"] !in setOf(topic.componentId, sub.componentId) -> error(400, "unknown component")
                text.isEmpty() -> error(400, "description is empty")
                else -> {
                    val chat = MessengerStandIn.Chat(state.nextId(), company, path, "${topic.title}: ${sub.title}", text, LocalDateTime.now().withNano(0))
                    state.chats += chat
                    json(200, mapOf(
                        "item_id" to chat.id, "id" to "support", "type" to "SUPPORT", "marks" to emptyList<String>(),
                        "title" to chat.title, "preview" to chat.message, "updated_at" to chat.at.format(dateTime),
                        "total" to 1, "unread" to 0, "last_read_message_id" to "", "state" to "OPEN",
                    ))
                }
            }
        }
    }
}
