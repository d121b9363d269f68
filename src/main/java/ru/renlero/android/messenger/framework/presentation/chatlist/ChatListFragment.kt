/*
 * Shows the chat list screen. onCreate takes its dependencies from the messenger component and
 * registers the view model's lifecycle observer. onViewCreated then builds the block references,
 * dispatches a clear-blocks action, creates the view delegate and collects UI state for the view's
 * lifetime. Each state submits items to the adapter, ends the lifecycles of removed block views,
 * binds the current blocks and can open a chat in a child fragment, reporting back through
 * onBlocksDestroyed or onChatOpened.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist

import actions.ActionEventModel
import android.os.Bundle
import android.view.View
import androidx.camera.core.ChatListCommitCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import blocks.binding.BlockReferences
import com.google.android.gms.internal.mlkit_common.AppHelpers
import events.BlockUpdate
import io.sentry.ViewTextHelpers
import javax.inject.Inject
import lookup.ChatListBlockDelegates
import ru.renlero.android.messenger.framework.data.DataHolder
import ru.renlero.android.messenger.framework.presentation.chatdetail.ChatFragment
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModel
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModelFactory
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModelImpl
import ru.renlero.android.messenger.framework.presentation.common.screen.BaseScreenFragment
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.MessengerPaginationListener
import ru.renlero.android.messenger.framework.presentation.messenger.ChatInputSaver
import ru.renlero.android.messenger.framework.presentation.messenger.ChatInputViewModel
import ru.renlero.android.messenger.framework.presentation.messenger.MessengerViewModel
import ru.renlero.android.messenger.utils.coroutines.FlowObserver
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.messenger.databinding.MFragmentChatListBinding
import ru.renlero.seller_app.R
import timber.log.Timber

class ChatListFragment : BaseScreenFragment<MFragmentChatListBinding>(MFragmentChatListBinding::inflate) {

    /**
     * Although marked for injection, these three fields are assigned by hand in onCreate from the
     * messenger component.
     */
    @Inject
    lateinit var chatListVmFactory: ChatListViewModelFactory

    @Inject
    lateinit var chatListViewDelegateFactory: ChatListViewDelegate.Factory

    @Inject
    lateinit var blockStore: DataHolder

    /**
     * Lazily created on first access through chatListVmFactory, so it must not be touched before
     * onCreate assigns that factory.
     */
    val chatListViewModel: ChatListViewModel by viewModels<ChatListViewModelImpl> { chatListVmFactory }
    private val activityViewModel by activityViewModels<ChatInputViewModel>()
    /**
     * Shared with the parent fragment, so requireParentFragment throws if this fragment is not
     * hosted inside one.
     */
    private val messengerViewModel by viewModels<MessengerViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are taken from the messenger component, which must be set up beforehand
        val component = ViewTextHelpers.messengerGraph
            ?: throw IllegalStateException("Messenger component has not been initialized")
        val viewModelFactory = ChatListViewModelFactory()
        viewModelFactory.assistedFactory = component.chatListViewModelAssistedFactoryProvider.get()
        chatListVmFactory = viewModelFactory
        chatListViewDelegateFactory = component.chatListViewDelegateFactoryProvider.get()
        blockStore = component.blockStoreProvider.get()
        // Has to come after chatListVmFactory is assigned, because this first read of
        // chatListViewModel builds the view model through it.
        lifecycle.addObserver(chatListViewModel.getLifecycleObserver())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen route each time the fragment resumes, not only when it is first
        // shown.
        messengerViewModel.onScreenShown("communications/chats")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewDependencyProvider = chatListViewModel.getViewMapper()
        val blockReferences = BlockReferences(
            viewDependencyProvider = viewDependencyProvider,
            binding = binding.root,
            lifecycleOwner = viewLifecycleOwner,
            fragment = this,
            chatInputSaver = ChatInputSaver(activityViewModel),
            delegateStore = blockStore
        )
        // Dispatches a custom action whose value is the simple name of BlockUpdate.ClearBlocks
        // before any state is collected for this view.
        blockReferences.viewDependencyProvider.dispatch(ActionEventModel(
            AtomActionDTO(
                AtomActionDTO.Behavior.CUSTOM,
                value = BlockUpdate.ClearBlocks::class.simpleName
            )
        ))

        val viewModel = chatListViewModel
        // Pagination reads through the view model's recycler delegate, so the list and its paging
        // share one source.
        val listener = MessengerPaginationListener(viewModel.getRecyclerDelegate())
        val viewDelegate = chatListViewDelegateFactory.create(
            coroutineContext = AppHelpers.mainDispatcher(),
            blockReferences = blockReferences,
            viewModel = viewModel,
            listener = listener,
            binding = binding
        )

        // Collection is bound to viewLifecycleOwner, so it stops when the view is destroyed even
        // though the fragment lives on.
        FlowObserver(viewLifecycleOwner, viewModel.getUiEvents()) { state ->
            val blocks = state.items
            Timber.d("submitChatBlocks $blocks")
            // The commit callback receives the delegate and the state's background flag together
            // with the submitted list.
            val commitCallback = ChatListCommitCallback(viewDelegate, state.background)
            viewDelegate.adapter.submitList(blocks, commitCallback)
            val chatListRv = viewDelegate.binding.chatListRv
            viewDelegate.viewTracker.bind(state.items, chatListRv)

            // Views of removed blocks get their lifecycle finished
            val blocksToDestroy = ArrayList(state.blocksToDestroy)
            if (blocksToDestroy.isNotEmpty()) {
                for (block in blocksToDestroy) {
                    val delegate = ChatListBlockDelegates.find(viewDelegate.blockStore, block.type)
                    // Holders are keyed by the root view, so a removed block with no holder for
                    // this view is skipped.
                    val holder = delegate.holders[viewDelegate.blockReferences.binding] ?: continue
                    holder.lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }
                // Only reached when at least one block was removed, so empty states never trigger
                // this call.
                viewDelegate.viewModel.onBlocksDestroyed()
            }

            // Items go to the adapter, while state.blocks are bound separately through their
            // type's delegate onto the root view.
            for (block in ArrayList(state.blocks)) {
                ChatListBlockDelegates.find(viewDelegate.blockStore, block.type)
                    .bind(viewDelegate.binding.root, viewDelegate.blockReferences, block)
            }

            state.openChat?.let {
                // One deeplink string serves as both the fragment tag and the back-stack name, so
                // the same deeplink opened twice gets two back-stack entries with the same name.
                val tag = it.deeplink.toString()
                val fragment = ChatFragment().also { fragment ->
                    fragment.arguments = bundleOf(
                        "ARG_CHAT_DEEPLINK" to it.deeplink,
                        "ARG_CHAT_ID" to it.chatId,
                        "ARG_UNREAD_MSG_ID" to it.unreadMsgId
                    )
                }
                // Runs in this fragment's child manager, so back navigation pops the chat and
                // returns to the list.
                viewDelegate.blockReferences.fragment.childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentChatContainer, fragment, tag)
                    .addToBackStack(tag)
                    .commit()
                // Called after commit is scheduled, which runs asynchronously, so the fragment may
                // not be attached yet.
                viewDelegate.viewModel.onChatOpened()
            }
        }
    }
}
