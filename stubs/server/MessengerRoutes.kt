// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for the messenger: the support requests
// (MessengerApi: the request topics and their subtopics, creating a support chat from a topic path and a message,
// the total of unread messages),
// the legacy chats list (UserApi.getDialogs: POST v2/mailbox/topic/list)
// and the chat socket (MessengerWebSocketDataSource: a websocket at chat-notification.bx/ws/v3/seller that answers
// the JSON-RPC calls getChats, getMessages, sendMessage, setReadMessages and chatEnter). Test code: keeps the topics,
// each company's chats and their messages in memory and computes every answer from the request and that state.
// BackendStandIn.installMessengerRoutes() registers the paths; [messengerState] gives the state to the tests.
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class MessengerStandIn {

    data class Topic(val id: String, val title: String, val componentId: String, val subTopics: List<Topic> = emptyList())

    data class Chat(val id: String, val companyId: String, val path: List<String>, val title: String, val message: String, val at: LocalDateTime)

    /** A message of a chat; [authorId] is the seller's user id for the seller's own messages. */
    data class Message(val id: Long, val chatId: String, val authorId: String, val text: String, val at: LocalDateTime)

    /** Messages of every chat, in the order they came. */
    val messages = mutableListOf<Message>()

    /** Last message each user has read, by user id and chat id. */
    val lastRead = mutableMapOf<Pair<String, String>, Long>()

    val topics = mutableListOf(
        Topic("10", "Orders", "c-orders", listOf(Topic("11", "Delivery", "c-delivery"), Topic("12", "Cancel", "c-cancel"))),
        Topic("20", "Products", "c-products", listOf(Topic("21", "Prices", "c-prices"))),
    )
    val chats = mutableListOf<Chat>()
    private val ids = AtomicLong(500)

    fun nextId() = ids.incrementAndGet().toString()

    /** The messages of others in [chat] after the last one [userId] has read. */
    fun unread(chat: Chat, userId: String): Int {
        val read = lastRead[userId to chat.id] ?: 0L
        return messages.count { it.chatId == chat.id && it.authorId != userId && it.id > read }
    }
}

private val states = WeakHashMap<BackendStandIn, MessengerStandIn>()

/** URL of the stand-in's chat socket, without the query (what the app's MessengerConnector reads from seller.chat.wsUrl). */
val BackendStandIn.chatSocketUrl: String
    get() = rootUrl.replaceFirst("http", "ws") + "chat-notification.bx/ws/v3/seller"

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
                    state.messages += MessengerStandIn.Message(state.nextId().toLong(), chat.id, user.id, text, chat.at)
                    json(200, mapOf(
                        "item_id" to chat.id, "id" to "support", "type" to "SUPPORT", "marks" to emptyList<String>(),
                        "title" to chat.title, "preview" to chat.message, "updated_at" to chat.at.format(dateTime),
                        "total" to 1, "unread" to 0, "last_read_message_id" to "", "state" to "OPEN",
                    ))
                }
            }
        }
    }

    // The menu tab's count (MessengerApi.getUnreadCountMessage): the unread messages of all the company's chats.
    route("GET v1/mailbox/chat/message/total-unread-count") { request, _, user ->
        val company = companyId(request, user)
        when {
            user == null -> error(401, "unauthenticated")
            user.companies.none { it.id == company } -> error(403, "not a company of the user")
            else -> json(200, mapOf("count" to synchronized(state) {
                state.chats.filter { it.companyId == company }.sumOf { state.unread(it, user.id) }
            }))
        }
    }

    // The legacy chats list (UserApi.getDialogs): the company's chats as dialogs, the last message first; a chat
    // of the stand-in is a support chat, its preview and time those of its last message, its unread count the
    // messages of others after the user's last read one.
    route("POST v2/mailbox/topic/list") { request, _, user ->
        val body = request.json()
        val company = body["company_id"]?.toString()
        val types = (body["types"] as? List<*>).orEmpty().map { it.toString() }
        synchronized(state) {
            when {
                user == null -> error(401, "unauthenticated")
                user.companies.none { it.id == company } -> error(403, "not a company of the user")
                else -> json(200, state.chats.filter { it.companyId == company && "SUPPORT" in types }
                    .map { chat -> chat to state.messages.filter { it.chatId == chat.id } }
                    .sortedByDescending { (chat, messages) -> messages.lastOrNull()?.at ?: chat.at }
                    .map { (chat, messages) ->
                        val read = state.lastRead[user.id to chat.id]
                        val last = messages.lastOrNull()
                        mapOf(
                            "item_id" to chat.id, "id" to "support", "type" to "SUPPORT", "marks" to emptyList<String>(),
                            "title" to chat.title, "preview" to (last?.text ?: chat.message),
                            "updated_at" to (last?.at ?: chat.at).format(dateTime), "total" to messages.size,
                            "unread" to messages.count { it.authorId != user.id && it.id > (read ?: 0L) },
                            "last_read_message_id" to (read?.toString() ?: ""), "state" to "OPEN",
                        )
                    })
            }
        }
    }

    // The chat socket: JSON-RPC calls in, answers out, each in the {namespace, payload} envelope of the socket.
    // The socket is opened for the company the app names (`company_id`), which must be one of the user's.
    route("GET chat-notification.bx/ws/v3/seller") { request, _, user ->
        val company = request.requestUrl?.queryParameter("company_id")
        when {
            user == null -> error(401, "unauthenticated")
            user.companies.none { it.id == company } -> error(403, "not your company")
            else -> MockResponse().withWebSocketUpgrade(ChatSocket(state, user, company!!))
        }
    }
}

private class ChatSocket(
    private val state: MessengerStandIn,
    private val user: BackendStandIn.User,
    private val company: String,
) : WebSocketListener() {

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = mapAdapter.fromJson(text).orEmpty()
        val request = message["request"] as? Map<*, *> ?: return
        val id = request["id"]?.toString() ?: return
        val params = request["params"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val answer: Map<String, Any?> = try {
            mapOf("result" to synchronized(state) { call(request["method"]?.toString(), params) }, "error" to null)
        } catch (e: RpcError) {
            mapOf("result" to null, "error" to mapOf("code" to e.code, "message" to e.message, "data" to null))
        }
        val response = mapOf("id" to id, "jsonrpc" to "2.0") + answer
        webSocket.send(mapAdapter.toJson(mapOf(
            "namespace" to (message["namespace"] ?: "chat"),
            "payload" to mapOf("events" to emptyList<Any>(), "response" to response),
        )))
    }

    // The app closing its socket is answered with the server's close, so the server can shut down.
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = Unit

    private class RpcError(val code: Int, override val message: String) : Exception(message)

    private fun chats() = state.chats.filter { it.companyId == company }

    private fun chat(params: Map<*, *>): MessengerStandIn.Chat {
        val chatId = params["chatId"]?.toString()
        return chats().firstOrNull { it.id == chatId } ?: throw RpcError(404, "no chat $chatId")
    }

    private fun messages(chat: MessengerStandIn.Chat) = state.messages.filter { it.chatId == chat.id }

    private fun unread(chat: MessengerStandIn.Chat): Int = state.unread(chat, user.id)

    private fun block(name: String, state: Map<String, Any?>) =
        mapOf("name" to name, "version" to 1, "vertical" to null, "state" to state)

    private fun chatItem(chat: MessengerStandIn.Chat): Map<String, Any?> {
        val last = messages(chat).lastOrNull()
        return mapOf(
            "id" to chat.id, "type" to "chat", "version" to messages(chat).size, "orderBy" to (last?.id ?: 0L).toDouble(),
            "model" to mapOf("blocks" to listOf(block("chat", mapOf(
                "title" to chat.title, "preview" to (last?.text ?: chat.message), "unreadCount" to unread(chat),
            )))),
        )
    }

    private fun messageItem(message: MessengerStandIn.Message): Map<String, Any?> = mapOf(
        "id" to message.id.toString(), "type" to "message", "version" to 1, "orderBy" to message.id.toDouble(),
        "model" to mapOf("blocks" to listOf(block("messageText", mapOf(
            "items" to listOf(mapOf("type" to "text", "text" to message.text)),
        )))),
    )

    /** The text of a message's blocks: the text runs of each text block's content, in block order. */
    private fun text(blocks: List<*>): String =
        blocks.filterIsInstance<Map<*, *>>().sortedBy { (it["order"] as? Number)?.toLong() ?: 0L }.joinToString("\n") { block ->
            val content = block["content"] as? Map<*, *>
            (content?.get("text") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().joinToString("") { it["text"]?.toString().orEmpty() }
        }

    private fun call(method: String?, params: Map<*, *>): Any? = when (method) {
        "getChats" -> {
            val filter = params["filter"] as? Map<*, *>
            val offset = (params["offset"] as? Number)?.toInt() ?: 0
            val limit = (params["limit"] as? Number)?.toInt() ?: Int.MAX_VALUE
            val all = chats()
                .filter { filter?.get("chatId") == null || it.id == filter["chatId"] }
                .filter { filter?.get("onlyUnread") != true || unread(it) > 0 }
                .sortedByDescending { messages(it).lastOrNull()?.id ?: 0L }
            val page = all.drop(offset).take(limit)
            mapOf(
                "items" to page.map(::chatItem), "hasItemsAfter" to (offset + page.size < all.size),
                "absoluteItems" to null, "lastUnreadChatId" to all.firstOrNull { unread(it) > 0 }?.id, "firstPageInfo" to null,
            )
        }
        "getMessages" -> {
            val all = messages(chat(params))
            mapOf("items" to all.map(::messageItem), "hasItemsAfter" to false, "hasItemsBefore" to false, "firstPageInfo" to null)
        }
        "sendMessage" -> {
            val chat = chat(params)
            val text = text(params["blocks"] as? List<*> ?: emptyList<Any>())
            if (text.isBlank()) throw RpcError(400, "message is empty")
            val message = MessengerStandIn.Message(state.nextId().toLong(), chat.id, user.id, text, LocalDateTime.now().withNano(0))
            state.messages += message
            mapOf("item" to messageItem(message), "status" to "SENT", "trackingInfo" to null, "token" to params["token"])
        }
        "setReadMessages" -> {
            val chat = chat(params)
            val until = params["untilMessageId"]?.toString()?.toLongOrNull() ?: throw RpcError(400, "bad message id")
            state.lastRead[user.id to chat.id] = until
            emptyMap<String, Any?>()
        }
        "chatEnter" -> {
            chat(params)
            mapOf("trackingInfo" to null)
        }
        else -> throw RpcError(-32601, "method not found: $method")
    }
}
