package ru.renlero.android.messenger.framework.presentation.chatlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatBlock
import blocks.binding.BlockReferences
import kotlin.coroutines.CoroutineContext
import ru.renlero.android.messenger.framework.data.DataHolder
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModel
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlocksAdapter
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.MessengerPaginationListener
import ru.renlero.app.android.messenger.databinding.MFragmentChatListBinding

/**
 * The chat list's view: its recycler with the rows' adapter, the tracker of what it shows, and the
 * screen's block references and store.
 */
class ChatListViewDelegate(
    val coroutineContext: CoroutineContext,
    val blockReferences: BlockReferences,
    val viewModel: ChatListViewModel,
    listener: MessengerPaginationListener,
    val binding: MFragmentChatListBinding,
) {
    val blockStore: DataHolder
        get() = blockReferences.delegateStore

    val adapter = BlocksAdapter(viewModel.getViewMapper())

    val viewTracker = ViewTracker(listener)

    init {
        binding.chatListRv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.chatListRv.adapter = adapter
    }

    /** Keeps the rows shown and has the pagination listener follow the recycler that shows them. */
    class ViewTracker(private val listener: MessengerPaginationListener) {
        private var recyclerView: RecyclerView? = null

        var items: List<ChatBlock> = emptyList()
            private set

        fun bind(items: List<ChatBlock>, recyclerView: RecyclerView) {
            this.items = items
            if (this.recyclerView !== recyclerView) {
                this.recyclerView?.removeOnScrollListener(listener)
                recyclerView.addOnScrollListener(listener)
                this.recyclerView = recyclerView
            }
        }
    }

    class Factory {
        fun create(
            coroutineContext: CoroutineContext,
            blockReferences: BlockReferences,
            viewModel: ChatListViewModel,
            listener: MessengerPaginationListener,
            binding: MFragmentChatListBinding,
        ) = ChatListViewDelegate(coroutineContext, blockReferences, viewModel, listener, binding)
    }
}
