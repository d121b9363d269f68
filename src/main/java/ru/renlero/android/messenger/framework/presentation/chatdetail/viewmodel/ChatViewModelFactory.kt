/*
 * Declares the factory that builds a ChatViewModelImpl for one chat from its Uri and delegates
 * that are already built. ChatViewModelProviderFactory gets an implementation from the messenger
 * graph and calls create last. It passes the same items storage that it gave to every delegate.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import android.net.Uri
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatItemsStorageDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatLoadingDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatSendMessageDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatStartupDelegateImpl
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.UnreadMessagesControllerDelegate

interface ChatViewModelFactory {
    fun create(
        chatUri: Uri,
        itemsStorage: ChatItemsStorageDelegateImpl,
        loadingDelegate: ChatLoadingDelegateImpl,
        sendMessageDelegate: ChatSendMessageDelegateImpl,
        startupDelegate: ChatStartupDelegateImpl,
        unreadMessagesControllerDelegate: UnreadMessagesControllerDelegate
    ): ChatViewModelImpl
}
