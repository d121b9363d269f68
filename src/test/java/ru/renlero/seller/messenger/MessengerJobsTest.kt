package ru.renlero.seller.messenger

import androidx.test.core.app.ApplicationProvider
import app.messenger.di2.MessengerComponent
import app.messenger.di2.MessengerComponentImpl
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import runtime.MessengerGraph
import storage.MessengerStorage
import storage.StorageEvent
import storage.StorageUpdate
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import result.RpcResult
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO
import ru.renlero.android.messenger.framework.data.remote.models.items.BlockContainerModelDTO
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource
import ru.renlero.android.messenger.framework.data.remote.websocket.SocketStatus
import ru.renlero.android.messenger.framework.data.requests.GetChatsRequest
import ru.renlero.android.messenger.framework.data.requests.GetChatsResponseDTO
import ru.renlero.android.messenger.framework.data.requests.SendMessageRequest
import ru.renlero.android.messenger.framework.data.requests.SendMessagesResponseDTO
import stubs.server.BackendStandIn
import stubs.server.MessengerStandIn
import stubs.server.chatSocketUrl
import stubs.server.messengerState

/**
 * MSG-1 and MSG-2 over the chat socket: the chat list loads from the backend stand-in, and a message
 * sent in a chat is answered and shows in the list; then a call the server refuses and a socket it
 * does not open.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class MessengerJobsTest {
    private val server = BackendStandIn(envelope = false).start()
    private val user = server.userByLogin("seller@example.test")!!
    private val session = server.signIn(user)
    private val moshi = Moshi.Builder().build()

    init {
        val at = LocalDateTime.now().withNano(0)
        server.messengerState.apply {
            chats += MessengerStandIn.Chat("701", "501", listOf("10", "11"), "Orders: Delivery", "Where is my order?", at)
            chats += MessengerStandIn.Chat("702", "501", listOf("20", "21"), "Products: Prices", "Price is wrong", at)
            messages += MessengerStandIn.Message(1, "701", user.id, "Where is my order?", at)
            messages += MessengerStandIn.Message(2, "702", user.id, "Price is wrong", at)
            messages += MessengerStandIn.Message(3, "702", "support", "We are checking", at)
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /** The chat socket as MessengerConnector builds it: the SDK's graph from the app's config, its socket from the graph. */
    private fun dataSource(token: String?): MessengerWebSocketDataSource {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            chain.proceed((if (token == null) request else request.header("Authorization", "Bearer $token")).build())
        }.build()
        val config = MessengerConfigImpl(
            ApplicationProvider.getApplicationContext(),
            client,
            NoStorage,
            MessengerActionHandlerImpl(),
            MessengerComponent.BlockCustomSettings(),
            MessengerComponent.NetworkConfig(apiUrl = server.rootUrl, webSocketUrl = server.chatSocketUrl + "?company_id=501"),
            MessengerEventBus(),
        )
        return MessengerGraph(MessengerComponentImpl(client, config)).clockProvider.get()
    }

    private object NoStorage : MessengerStorage {
        override fun onEvent(type: StorageEvent) = Unit
        override fun onUpdate(updateType: StorageUpdate) = Unit
        override fun onTrackingInfo(data: Map<String, MessengerTrackingInfo>) = Unit
    }

    private fun GetChatsResponseDTO.titles() = items.orEmpty().map { item ->
        val block = (item.parsedModel as BlockContainerModelDTO).blocks.single()
        moshi.adapter(Map::class.java).fromJson(block.state)!!["title"]
    }

    @Test
    fun chatListLoadsAndAMessageIsSent() = runBlocking {
        val socket = dataSource(session.accessToken)
        assertEquals(SocketStatus.Connected, socket.connect())

        @Suppress("UNCHECKED_CAST")
        val chats = (socket.getChats(GetChatsRequest(0, 20, true, null)) as RpcResult.Success<GetChatsResponseDTO>).value
        // The chat with the latest message first; the support answer in 702 is unread.
        assertEquals(listOf("Products: Prices", "Orders: Delivery"), chats.titles())
        assertEquals("702", chats.lastUnreadChatId)

        val text = SendMessageRequest.TextState.Text(listOf(MessageTextDTO.MessageTextType.TextType("Any news?")))
        val sent = socket.sendMessage(SendMessageRequest("701", listOf(SendMessageRequest.Blocks("text", 0, text)), "local-1", null))
        assertEquals("SENT", (sent as RpcResult.Success<SendMessagesResponseDTO>).value.status)
        assertEquals("Any news?", server.messengerState.messages.last { it.chatId == "701" }.text)

        @Suppress("UNCHECKED_CAST")
        val after = (socket.getChats(GetChatsRequest(0, 20, true, GetChatsRequest.Filter(onlyUnread = false))) as RpcResult.Success<GetChatsResponseDTO>).value
        assertEquals(listOf("Orders: Delivery", "Products: Prices"), after.titles())
        socket.closeConnection()
    }

    @Test
    fun refusedCallsAndSocket() = runBlocking {
        val socket = dataSource(session.accessToken)
        socket.connect()
        val empty = SendMessageRequest("701", emptyList(), "local-2", null)
        assertTrue(socket.sendMessage(empty) is RpcResult.Failure.Error)
        val unknownChat = socket.sendMessage(SendMessageRequest("999", emptyList(), "local-3", null))
        assertTrue(unknownChat is RpcResult.Failure.Error)
        socket.closeConnection()

        // Without a session the server does not open the socket.
        assertTrue(dataSource(null).connect() is SocketStatus.Failed)
    }
}
