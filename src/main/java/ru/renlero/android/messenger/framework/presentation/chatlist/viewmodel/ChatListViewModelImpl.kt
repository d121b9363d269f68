package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import actions.ActionEventModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.AlertEventDispatcher
import events.BlockUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.RpcResult
import ru.renlero.android.messenger.framework.data.remote.mapper.BlocksItemMapper
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource
import ru.renlero.android.messenger.framework.data.remote.websocket.SocketStatus
import ru.renlero.android.messenger.framework.data.requests.GetChatsRequest
import ru.renlero.android.messenger.framework.data.requests.GetChatsResponseDTO
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockCallbacks
import state.StateHolderImpl
import status.MessageStatus
import timber.log.Timber

/**
 * The chat list's view model: loads the seller's chats page by page over the chat socket (anew on
 * every connect), keeps them as the list's rows, and opens the chat a row sends.
 */
class ChatListViewModelImpl(
    val webSocketDataSource: MessengerWebSocketDataSource,
    private val blocksItemMapper: BlocksItemMapper,
) : ViewModel(), ChatListViewModel, ChatListLoadingDelegate {

    private val dispatcher = AlertEventDispatcher()
    private val stateHolder = StateHolderImpl(ChatListState(background = true))
    private val lifecycleObserver = ChatListLifecycleObserver(this)

    var messengerEventsJob: Job? = null
    var connectionEventsJob: Job? = null

    private var loadJob: Job? = null
    private var hasItemsAfter = false

    override fun getLifecycleObserver(): LifecycleObserver = lifecycleObserver

    override fun getViewMapper(): AlertEventDispatcher = dispatcher

    override fun getRecyclerDelegate(): BlockCallbacks = this

    override fun getUiEvents(): StateFlow<ChatListState> = stateHolder.state

    override fun onBlocksDestroyed() = stateHolder.update { it.copy(blocksToDestroy = emptyList()) }

    override fun onChatOpened() = stateHolder.update { it.copy(openChat = null) }

    /** The events of the list's blocks: a row opens its chat, a new view drops the blocks bound to the old one. */
    suspend fun observeMessengerEvents() {
        dispatcher.events.collect { event ->
            when (event) {
                is ChatListState.OpenChat -> stateHolder.update { it.copy(openChat = event) }
                is ActionEventModel -> if (event.action.value == BlockUpdate.ClearBlocks::class.simpleName) {
                    stateHolder.update { it.copy(blocks = emptyList(), blocksToDestroy = it.blocksToDestroy + it.blocks) }
                }
            }
        }
    }

    /** Connects the socket unless it is connected, and loads the first page each time it connects. */
    suspend fun observeConnectionEvents() {
        if (webSocketDataSource.socketStatus.value != SocketStatus.Connected) webSocketDataSource.connect()
        webSocketDataSource.socketStatus.collect { status ->
            if (status == SocketStatus.Connected) load(ChatListLoadingDelegate.LoadType.REFRESH, 0)
        }
    }

    override fun load(
        type: ChatListLoadingDelegate.LoadType,
        position: Int,
        inboxUpdate: Boolean,
        perPage: Int,
        withCache: Boolean,
    ): Job? {
        if (type == ChatListLoadingDelegate.LoadType.FORWARD && (!hasItemsAfter || loadJob?.isActive == true)) return null
        if (type == ChatListLoadingDelegate.LoadType.REFRESH) loadJob?.cancel()
        val offset = if (type == ChatListLoadingDelegate.LoadType.REFRESH) 0 else position
        return viewModelScope.launch {
            val result = webSocketDataSource.getChats(GetChatsRequest(offset, perPage, offset == 0, null))
            ensureActive()
            val response = (result as? RpcResult.Success<*>)?.value as? GetChatsResponseDTO
            if (response == null) {
                Timber.d("getChats failed: $result")
                stateHolder.update { it.copy(background = false) }
                return@launch
            }
            hasItemsAfter = response.hasItemsAfter == true
            val mapped = response.items.orEmpty().mapNotNull(blocksItemMapper::mapItem) +
                listOfNotNull(blocksItemMapper.mapItem(response.firstPageInfo?.header))
            val rows = mapped.filter { it.items.first().status == MessageStatus.ChatList }
            val noUi = mapped.filter { it.items.first().status == MessageStatus.NoUi }
            stateHolder.update { state ->
                val items = if (offset == 0) rows else state.items.filterNot { old -> rows.any { it.itemInfo.id == old.itemInfo.id } } + rows
                val blocks = if (offset == 0) noUi else state.blocks + noUi
                state.copy(
                    background = false,
                    items = items,
                    blocks = blocks,
                    blocksToDestroy = state.blocksToDestroy + state.blocks.filterNot { old -> blocks.any { it.itemInfo.id == old.itemInfo.id } },
                )
            }
        }.also { loadJob = it }
    }

    override fun isExpandable(): Boolean = hasItemsAfter

    override fun isSelectable(): Boolean = false

    override fun isVisible(): Boolean = !stateHolder.state.value.background

    /** The end of the list shows: the next page is loaded. */
    override fun onShow() {
        load(ChatListLoadingDelegate.LoadType.FORWARD, stateHolder.state.value.items.size)
    }

    override fun onHide() = Unit
}
