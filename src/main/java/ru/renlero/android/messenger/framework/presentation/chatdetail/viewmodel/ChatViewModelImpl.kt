package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ChatBlock
import chat.requests.ChatEnterRequest
import chat.requests.SetReadMessagesRequest
import chat.requests.StartOrGetChatRequest
import events.AlertEventDispatcher
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.RpcResult
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorEvent
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorVO
import ru.renlero.android.messenger.framework.data.remote.mapper.BlocksItemMapper
import ru.renlero.android.messenger.framework.data.remote.models.SocketEventDTO
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource
import ru.renlero.android.messenger.framework.data.remote.websocket.SocketStatus
import ru.renlero.android.messenger.framework.data.requests.GetMessagesRequest
import ru.renlero.android.messenger.framework.data.requests.GetMessagesResponseDTO
import ru.renlero.android.messenger.framework.data.requests.SendMessageRequest
import ru.renlero.android.messenger.framework.data.requests.SendMessagesResponseDTO
import ru.renlero.android.messenger.framework.data.requests.SetStateRequest
import ru.renlero.android.messenger.framework.data.requests.StartOrGetChatResponseDTO
import timber.log.Timber

/**
 * The chat screen's view model: finds the chat (by its id, else by its link: the server starts or
 * gets the chat the link names), loads its messages over the chat socket, keeps them as they come
 * (the socket's added and updated items), and sends the seller's messages.
 */
class ChatViewModelImpl(
    val webSocketDataSource: MessengerWebSocketDataSource,
    private val blocksItemMapper: BlocksItemMapper,
    /** The dispatcher the chat's blocks (and the sheets they open) send their events to. */
    val controller: AlertEventDispatcher,
    private val deeplink: Uri,
    chatId: String?,
    val firstUnreadMsgId: String?,
) : ViewModel() {

    val sessionController = ChatSessionController(this)

    var messengerJob: Job? = null
    var socketJob: Job? = null
    var connectionJob: Job? = null

    private val chat = MutableStateFlow(chatId)
    private val messageItems = MutableStateFlow<List<ChatBlock>>(emptyList())
    private val connection = MutableStateFlow("")

    /** The chat's id once it is known. */
    val chatId: StateFlow<String?> = chat

    /** The chat's messages, oldest first. */
    val messages: StateFlow<List<ChatBlock>> = messageItems

    val connectionState: StateFlow<String> = connection

    /** The events of the chat's blocks, taken while the chat shows: the rating sheet's news of its block. */
    suspend fun observeMessengerEvents() {
        controller.events.collect { event ->
            if (event is RateOperatorEvent.UpdateState) {
                messageItems.value = messageItems.value.map { block ->
                    block.copy(items = block.items.map { item ->
                        val vo = item.block
                        if (vo is RateOperatorVO && vo.id.toString() == event.rateOperatorId) item.copy(block = vo.copy(rateOperator = event.viewState)) else item
                    })
                }
            } else {
                Timber.d("Chat block event $event")
            }
        }
    }

    /** Items the socket adds to or updates in this chat. */
    suspend fun observeSocketEvents() {
        webSocketDataSource.socketMessages.collect { message ->
            message.payload.events.forEach { event ->
                when (event) {
                    is SocketEventDTO.AddItem -> put(event.model.item)
                    is SocketEventDTO.UpdateItem -> put(event.model.item)
                    is SocketEventDTO.RemoveItem -> messageItems.value = messageItems.value.filterNot { it.itemInfo.id == event.model.id }
                    else -> Unit
                }
            }
        }
    }

    /** Connects the socket unless it is connected, and loads the chat each time it connects. */
    suspend fun observeConnectionEvents() {
        if (webSocketDataSource.socketStatus.value != SocketStatus.Connected) webSocketDataSource.connect()
        webSocketDataSource.socketStatus.collect { status ->
            sessionController.onStatusChanged(status.toString())
            if (status == SocketStatus.Connected) load()
        }
    }

    private suspend fun load() {
        val id = chat.value ?: startOrGetChat() ?: return
        webSocketDataSource.chatEnter(ChatEnterRequest(id))
        val result = webSocketDataSource.getMessages(GetMessagesRequest(id, PAGE, true))
        val response = (result as? RpcResult.Success<*>)?.value as? GetMessagesResponseDTO
        if (response == null) {
            Timber.d("getMessages failed: $result")
            return
        }
        messageItems.value = response.items.orEmpty().mapNotNull(blocksItemMapper::mapItem)
        response.items?.lastOrNull()?.let { webSocketDataSource.setReadMessages(SetReadMessagesRequest(id, it.id)) }
    }

    /** The chat the link names, started on the server if there is none yet. */
    private suspend fun startOrGetChat(): String? {
        val result = webSocketDataSource.startOrGetChat(StartOrGetChatRequest(deeplink))
        val response = (result as? RpcResult.Success<*>)?.value as? StartOrGetChatResponseDTO
        if (response == null) Timber.d("startOrGetChat failed: $result")
        return response?.item?.id?.also { chat.value = it }
    }

    private fun put(item: ItemDTO) {
        val block = blocksItemMapper.mapItem(item) ?: return
        val items = messageItems.value
        messageItems.value = if (items.any { it.itemInfo.id == block.itemInfo.id }) {
            items.map { if (it.itemInfo.id == block.itemInfo.id) block else it }
        } else {
            items + block
        }
    }

    /** Sends [text] to the chat as a text message; the message shows once the server took it. */
    fun sendMessage(text: String) {
        val id = chat.value ?: return
        if (text.isBlank()) return
        viewModelScope.launch {
            val content = SendMessageRequest.TextState.Text(listOf(MessageTextDTO.MessageTextType.TextType(text)))
            val request = SendMessageRequest(id, listOf(SendMessageRequest.Blocks(BlocksItemMapper.TEXT, 0, content)), UUID.randomUUID().toString(), null)
            val result = webSocketDataSource.sendMessage(request)
            val response = (result as? RpcResult.Success<*>)?.value as? SendMessagesResponseDTO
            if (response == null) Timber.d("sendMessage failed: $result") else put(response.item)
        }
    }

    suspend fun setChatState(state: SetStateRequest.ChatState) {
        val id = chat.value ?: return
        webSocketDataSource.setState(SetStateRequest(state, id))
    }

    fun setConnectionStatus(status: String) {
        connection.value = status
    }

    companion object {
        private const val PAGE = 50
    }
}
