// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for the messenger: the support requests
// (MessengerApi: the request topics and their subtopics, creating a support chat for the company the request
// names from a topic path and a message, the total of unread messages),
// the legacy chats list (UserApi.getDialogs: POST v2/mailbox/topic/list)
// and the chat socket (MessengerWebSocketDataSource: a websocket at chat-notification.bx/ws/v3/seller that answers
// the JSON-RPC calls the messenger's chat list and chat send: getChats, startOrGetChat, getMessages, sendMessage,
// setReadMessages, chatEnter and setState), a message's attached file (chat-files/<id>) and the operator's rating
// that a rating request in a chat sends (v1/mailbox/chat/rate-operator). Test code: keeps the topics, each company's chats and their messages
// in memory and computes every answer from the request and that state.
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

    /**
     * A message of a chat; [authorId] is the seller's user id for the seller's own messages. A message may carry a
     * [file], served at chat-files/<message id>, or ask for the operator's rating ([rateRequest]).
     */
    data class Message(
        val id: Long, val chatId: String, val authorId: String, val text: String, val at: LocalDateTime,
        val file: Attachment? = null, val rateRequest: Boolean = false,
    )

    /** A rating given to the operator: by whom, the rate (1-5), the comment and the reasons picked. */
    data class Rating(val userId: String, val rate: Int, val comment: String, val reasons: List<Int>)

    /** The ratings given, by the id of the message that asked for them. */
    val ratings = mutableMapOf<Long, Rating>()

    /** The reasons one can give with [rate]: their ids and names. */
    fun reasons(rate: Int): List<Pair<Int, String>> =
        if (rate >= 4) listOf(rate * 10 + 1 to "Quick", rate * 10 + 2 to "Polite") else listOf(rate * 10 + 1 to "Slow", rate * 10 + 2 to "Unclear")

    /** A file attached to a message: its name, type and content. */
    class Attachment(val name: String, val mime: String, val content: ByteArray)

    /** Messages of every chat, in the order they came. */
    val messages = mutableListOf<Message>()

    /** Last message each user has read, by user id and chat id. */
    val lastRead = mutableMapOf<Pair<String, String>, Long>()

    /** The state (STARTED / CLOSED) each user's chat screen last set, by user id and chat id. */
    val chatStates = mutableMapOf<Pair<String, String>, String>()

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
private val isoDateTime = DateTimeFormatter.ISO_LOCAL_DATE_TIME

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
        val company = companyId(request, user)
        val body = request.json()
        val path = (body["cause_id"] as? List<*>).orEmpty().map { it.toString() }
        val text = (body["description"] as? String).orEmpty().trim()
        synchronized(state) {
            // The path names a topic and one of its subtopics, and the component is the subtopic's or the topic's.
            val topic = state.topics.firstOrNull { it.id == path.getOrNull(0) }
            val sub = topic?.subTopics?.firstOrNull { it.id == path.getOrNull(1) }
            when {
                user == null -> error(401, "unauthenticated")
                user.companies.none { it.id == company } -> error(403, "not a company of the user")
                topic == null || sub == null || path.size != 2 -> error(400, "unknown cause")
                body["component_id"] !in setOf(topic.componentId, sub.componentId) -> error(400, "unknown component")
                text.isEmpty() -> error(400, "description is empty")
                else -> {
                    val chat = MessengerStandIn.Chat(state.nextId(), company!!, path, "${topic.title}: ${sub.title}", text, LocalDateTime.now().withNano(0))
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

    // A message's attached file: its link is the whole of its access (the system's download manager fetches it
    // without the app's session).
    route("GET chat-files/{id}") { request, _, _ ->
        val id = request.requestUrl?.pathSegments?.lastOrNull()?.toLongOrNull()
        synchronized(state) {
            val file = state.messages.firstOrNull { it.id == id }?.file
            if (file == null) error(404, "no file $id")
            else MockResponse().setHeader("Content-Type", file.mime).setBody(okio.Buffer().write(file.content))
        }
    }

    // The operator's rating (the rating request's send action): once per request, by a user of the chat's company,
    // a rate of 1-5 with reasons of that rate.
    route("POST v1/mailbox/chat/rate-operator") { request, _, user ->
        val body = request.json()
        val messageId = body["messageId"]?.toString()?.toLongOrNull()
        val rate = (body["rate"] as? Number)?.toInt() ?: 0
        val reasons = (body["reasons"] as? List<*>).orEmpty().map { (it as Number).toInt() }
        synchronized(state) {
            val message = state.messages.firstOrNull { it.id == messageId && it.rateRequest && it.chatId == body["chatId"] }
            val chat = state.chats.firstOrNull { it.id == message?.chatId }
            when {
                user == null -> error(401, "unauthenticated")
                message == null || chat == null -> error(404, "no rating request $messageId")
                user.companies.none { it.id == chat.companyId } -> error(403, "not a chat of the user's companies")
                message.id in state.ratings -> error(409, "already rated")
                rate !in 1..5 -> error(400, "bad rate $rate")
                !state.reasons(rate).map { it.first }.containsAll(reasons) -> error(400, "bad reasons $reasons")
                else -> {
                    state.ratings[message.id] = MessengerStandIn.Rating(user.id, rate, body["comment"]?.toString().orEmpty(), reasons)
                    json(200, emptyMap<String, Any?>())
                }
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
            else -> MockResponse().withWebSocketUpgrade(ChatSocket(state, user, company!!, rootUrl))
        }
    }
}

private class ChatSocket(
    private val state: MessengerStandIn,
    private val user: BackendStandIn.User,
    private val company: String,
    private val rootUrl: String,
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

    /** The chat this socket entered last (chatEnter). */
    private var entered: MessengerStandIn.Chat? = null

    private fun chats() = state.chats.filter { it.companyId == company }

    private fun chat(params: Map<*, *>): MessengerStandIn.Chat {
        val chatId = params["chatId"]?.toString()
        return chats().firstOrNull { it.id == chatId } ?: throw RpcError(404, "no chat $chatId")
    }

    private fun messages(chat: MessengerStandIn.Chat) = state.messages.filter { it.chatId == chat.id }

    private fun unread(chat: MessengerStandIn.Chat): Int = state.unread(chat, user.id)

    private fun block(name: String, state: Map<String, Any?>) =
        mapOf("name" to name, "version" to 1, "vertical" to null, "state" to state)

    /** A chat of the list: its chat block (id, title, last message and its time, unread count, the chat's link). */
    private fun chatItem(chat: MessengerStandIn.Chat): Map<String, Any?> {
        val last = messages(chat).lastOrNull()
        return mapOf(
            "id" to chat.id, "type" to "chat", "version" to messages(chat).size, "orderBy" to (last?.id ?: 0L).toDouble(),
            "model" to mapOf("blocks" to listOf(block("chat", mapOf(
                "chatId" to chat.id, "title" to chat.title, "unreadCount" to unread(chat),
                "preview" to mapOf("text" to (last?.text ?: chat.message), "date" to (last?.at ?: chat.at).format(isoDateTime)),
                "uri" to "app://messenger/?id=${chat.id}",
            )))),
        )
    }

    /** A message: its text block, and a file block (where to download it, its name, type and size) when it carries a file. */
    private fun messageItem(message: MessengerStandIn.Message): Map<String, Any?> = mapOf(
        "id" to message.id.toString(), "type" to "message", "version" to 1, "orderBy" to message.id.toDouble(),
        "model" to mapOf("blocks" to listOfNotNull(
            block("messageText", mapOf("items" to listOf(mapOf("type" to "text", "text" to message.text)))),
            if (!message.rateRequest) null else block("rateOperator", mapOf(
                "title" to "How was the operator?",
                "rates" to (1..5).map { rate ->
                    mapOf("rate" to rate, "name" to "$rate of 5", "reasons" to state.reasons(rate).map { (id, name) -> mapOf("id" to id, "name" to name) })
                },
                "rateMessage" to "Tell us more",
                "sendButton" to mapOf("text" to "Send", "action" to mapOf(
                    "behavior" to "CUSTOM", "value" to "onSendRateOperator", "action" to "v1/mailbox/chat/rate-operator",
                    "params" to mapOf("chatId" to message.chatId, "messageId" to message.id.toString()),
                )),
                "successState" to mapOf("text" to "Thank you for the rating", "icon" to null),
            )),
            message.file?.let { file ->
                block("file", mapOf(
                    "url" to "${rootUrl}chat-files/${message.id}", "name" to file.name, "mime" to file.mime,
                    "size" to "${(file.content.size + 1023) / 1024} KB",
                ))
            },
        )),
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
            val limit = (params["limit"] as? Number)?.toInt() ?: all.size
            mapOf("items" to all.takeLast(limit).map(::messageItem), "hasItemsAfter" to false, "hasItemsBefore" to (all.size > limit), "firstPageInfo" to null)
        }
        // The chat a link names: the link's query goes as params; a support request's link names its chat as
        // `user_id`, a chat push's as `id`.
        "startOrGetChat" -> {
            val link = params["params"] as? Map<*, *> ?: emptyMap<String, Any?>()
            val chatId = (link["user_id"] ?: link["id"])?.toString()
            val chat = chats().firstOrNull { it.id == chatId } ?: throw RpcError(404, "no chat for $link")
            mapOf("item" to chatItem(chat), "trackingInfo" to null)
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
            entered = chat(params)
            mapOf("trackingInfo" to null)
        }
        // The state (STARTED / CLOSED) of the chat entered last on this socket.
        "setState" -> {
            val chat = entered ?: throw RpcError(400, "no chat entered")
            val current = params["currentState"]?.toString()
            if (current !in setOf("STARTED", "CLOSED")) throw RpcError(400, "bad state $current")
            state.chatStates[user.id to chat.id] = current!!
            emptyMap<String, Any?>()
        }
        else -> throw RpcError(-32601, "method not found: $method")
    }
}
