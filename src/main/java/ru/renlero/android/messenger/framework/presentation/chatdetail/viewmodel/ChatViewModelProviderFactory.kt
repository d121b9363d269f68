/*
 * Adapts ViewModelProvider.Factory to build a ChatViewModelImpl for one chat Uri, chat id and
 * optional chat type. create takes providers from the messenger graph exposed by ViewTextHelpers,
 * then builds the delegates in dependency order: startup, then the unread-messages controller,
 * then the loader, then send-message, each receiving the ones built before it. Finally it hands
 * them all to the assisted factory.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.sentry.ViewTextHelpers
import ru.renlero.android.messenger.framework.data.BlockStore
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatItemsStorageDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatLoadingDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatSendMessageDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatStartupDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.UnreadMessagesControllerDelegate

class ChatViewModelProviderFactory(
    private val uri: Uri,
    private val chatId: String,
    private val chatType: String?
) : ViewModelProvider.Factory {

    /**
     * Assigned only in create from the messenger graph; reading any of these before create runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var assistedFactory: ChatViewModelFactory
    private lateinit var widgetStorageDelegateImpl: ChatItemsStorageDelegateImpl
    private lateinit var loadingDelegateFactory: ChatLoadingDelegateImpl.Factory
    private lateinit var unreadMessagesControllerFactory: UnreadMessagesControllerDelegate.Factory
    private lateinit var chatSendMessageDelegateFactory: ChatSendMessageDelegateImpl.Factory
    private lateinit var chatStartupDelegateFactory: ChatStartupDelegateImpl.Factory
    private lateinit var blockStore: BlockStore

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ChatViewModelImpl is supported; any other class fails with
        // IllegalArgumentException.
        require(modelClass == ChatViewModelImpl::class.java)
        // apply returns its non-null receiver, so the elvis branch throws only when messengerGraph
        // is null, before any delegate is built. Each provider result is cast to the expected
        // factory type, and a mismatch throws ClassCastException.
        ViewTextHelpers.messengerGraph?.apply {
            assistedFactory =
                chatDetailViewModelFactoryProvider.get() as ChatViewModelFactory
            // A new storage instance is made on each create call and shared by every delegate and
            // by the view model below.
            widgetStorageDelegateImpl = ChatItemsStorageDelegateImpl(useCaseProvider.get(), sendMessageUseCaseProvider.get())
            loadingDelegateFactory =
                chatDetailDelegateProvider.get() as ChatLoadingDelegateImpl.Factory
            unreadMessagesControllerFactory =
                chatDetailSubscriberProvider.get() as UnreadMessagesControllerDelegate.Factory
            chatSendMessageDelegateFactory =
                chatDetailInputProvider.get() as ChatSendMessageDelegateImpl.Factory
            chatStartupDelegateFactory =
                chatDetailLoaderProvider.get() as ChatStartupDelegateImpl.Factory
            blockStore = delegateFactory.get() as BlockStore
        } ?: throw IllegalStateException("Messenger component has not been initialized")
        val startupDelegate =
            chatStartupDelegateFactory.create(
                uri, chatId, getChatItemsStorage()
            )
        val unreadMessagesControllerDelegate =
            unreadMessagesControllerFactory.create(getChatItemsStorage(), startupDelegate)
        val loaderDelegate =
            loadingDelegateFactory.create(
                getChatItemsStorage(),
                chatType,
                unreadMessagesControllerDelegate,
                startupDelegate
            )
        val sendMessageDelegate =
            chatSendMessageDelegateFactory.create(
                getChatItemsStorage(), blockStore, startupDelegate, loaderDelegate
            )
        val viewModel =
            assistedFactory.create(
                uri,
                getChatItemsStorage(),
                loaderDelegate,
                sendMessageDelegate,
                startupDelegate,
                unreadMessagesControllerDelegate
            )
        // Unchecked cast; the require above limits modelClass to ChatViewModelImpl.
        return viewModel as T
    }

    /**
     * Returns the storage set by the latest create call; calling it earlier throws because the
     * field is lateinit.
     */
    fun getChatItemsStorage(): ChatItemsStorageDelegateImpl {
        return widgetStorageDelegateImpl
    }

}
