package ru.renlero.android.messenger.framework.data.remote.websocket

import app.serialization.WebSocketRequestSerializer
import chat.requests.ChatEnterRequest
import chat.requests.SetReadMessagesRequest
import chat.requests.StartOrGetChatRequest
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import messenger.rpc.WebSocketMessageParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import result.RequestResult
import ru.renlero.android.messenger.framework.data.remote.models.RpcRequestDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.GetChatsRequest
import ru.renlero.android.messenger.framework.data.requests.GetChatsResponseDTO
import ru.renlero.android.messenger.framework.data.requests.GetMessagesRequest
import ru.renlero.android.messenger.framework.data.requests.GetMessagesResponseDTO
import ru.renlero.android.messenger.framework.data.requests.SetStateRequest
import ru.renlero.android.messenger.framework.data.requests.StartOrGetChatResponseDTO
import ru.renlero.android.messenger.framework.data.requests.RpcRequest
import ru.renlero.android.messenger.framework.data.requests.SendMessageRequest
import ru.renlero.android.messenger.framework.data.requests.SendMessagesResponseDTO
import timber.log.Timber

/**
 * The chat socket: opens the websocket at [wsUrl], hands every message it reads to [socketMessages]
 * and sends the JSON-RPC calls of the chat list and the chats, each answered by the response that
 * carries its id (or a failure: the socket refused it, the wait ran out, the answer was an error).
 */
class MessengerWebSocketDataSource(
    private val okHttpClient: OkHttpClient,
    private val wsUrl: String,
    private val serializer: WebSocketRequestSerializer,
    val parser: WebSocketMessageParser,
) {
    /** Every message read from the socket, responses and events alike. */
    val socketMessages = MutableSharedFlow<WebSocketMessageDTO>(extraBufferCapacity = 64)

    val socketStatus = MutableStateFlow<SocketStatus>(SocketStatus.Disconnected)

    var webSocket: WebSocket? = null
        private set

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            socketStatus.value = SocketStatus.Connected
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = parser.parse(text) ?: return
            runBlocking { emitSocketMessage(message) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.d(t, "Socket failed")
            if (this@MessengerWebSocketDataSource.webSocket.let { it != null && it !== webSocket }) return
            if (this@MessengerWebSocketDataSource.webSocket === webSocket) {
                this@MessengerWebSocketDataSource.webSocket = null
            }
            socketStatus.value = SocketStatus.Failed(t)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (this@MessengerWebSocketDataSource.webSocket.let { it != null && it !== webSocket }) return
            socketStatus.value = SocketStatus.Disconnected
        }
    }

    /** Opens the socket (closing the one open before) and waits until it is open or has failed. */
    suspend fun connect(): SocketStatus {
        closeConnection()
        socketStatus.value = SocketStatus.Disconnected
        webSocket = okHttpClient.newWebSocket(Request.Builder().url(wsUrl).build(), listener)
        return socketStatus.first(::isStatusFinal)
    }

    fun closeConnection() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    suspend fun getChats(request: GetChatsRequest): Any? = send<GetChatsResponseDTO>(request)

    suspend fun sendMessage(request: SendMessageRequest): Any? = send<SendMessagesResponseDTO>(request)

    suspend fun setReadMessages(request: SetReadMessagesRequest): Any? = send<Any>(request)

    suspend fun chatEnter(request: ChatEnterRequest): Any? = send<Any>(request)

    suspend fun getMessages(request: GetMessagesRequest): Any? = send<GetMessagesResponseDTO>(request)

    suspend fun startOrGetChat(request: StartOrGetChatRequest): Any? = send<StartOrGetChatResponseDTO>(request)

    suspend fun setState(request: SetStateRequest): Any? = send<Any>(request)

    /**
     * Sends [request] and waits up to 10 s for its answer: the parsed result
     * ([result.RpcResult]), [RequestResult.Failure.SendError] when the socket refused the
     * request, or [RequestResult.Failure.Timeout].
     */
    private suspend inline fun <reified T> send(request: RpcRequest): Any? {
        val dto = WebSocketRequestDTO(
            namespace = NAMESPACE,
            request = RpcRequestDTO(
                id = UUID.randomUUID().toString(),
                method = request.rpcMethod.getMethodName(),
                params = request.params,
            ),
        )
        return withTimeoutOrNull(10000L) {
            SendRequestBody(serializer.serialize(dto), this@MessengerWebSocketDataSource, dto).invokeSuspend<T>()
        } ?: RequestResult.Failure.Timeout
    }

    companion object {
        const val NAMESPACE = "chat"

        /** Whether to pause briefly after sending before waiting for the answer. */
        fun shouldDelay(): Boolean = false
    }
}
