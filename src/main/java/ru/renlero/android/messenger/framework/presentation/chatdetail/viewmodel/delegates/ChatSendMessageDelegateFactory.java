/*
 * Assembles a ChatSendMessageDelegateImpl by fetching nine services from the
 * ChatSendMessageDependencies holder and adding the four per-chat objects passed to create. It
 * takes an existing ChatLoadingDelegateImpl, so the loading delegate has to be built before this
 * one.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

import ru.renlero.android.messenger.framework.data.DataHolder;

public final class ChatSendMessageDelegateFactory implements ChatSendMessageDelegateImpl.Factory {
    public final ChatSendMessageDependencies providers;

    public ChatSendMessageDelegateFactory(ChatSendMessageDependencies chatSendMessageDependencies) {
        this.providers = chatSendMessageDependencies;
    }

    @Override // ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatSendMessageDelegateImpl.Factory
    public final ChatSendMessageDelegateImpl create(ChatItemsStorageDelegateImpl chatItemsStorage, DataHolder data, ChatStartupDelegateImpl startup, ChatLoadingDelegateImpl chatLoadingDelegate) {
        ChatSendMessageDependencies chatSendMessageDependencies = this.providers;
        // Each time create runs it calls get() on every provider, in field order from chatStorage
        // to dispatcher, which matches the constructor's parameter order.
        return new ChatSendMessageDelegateImpl(chatSendMessageDependencies.chatStorage.get(), chatSendMessageDependencies.alertProvider.get(), chatSendMessageDependencies.attachmentProvider.get(), chatSendMessageDependencies.messageImageProvider.get(), chatSendMessageDependencies.messageFileProvider.get(), chatSendMessageDependencies.fileProvider.get(), chatSendMessageDependencies.failedMessagesHandler.get(), chatSendMessageDependencies.sendMessageUseCase.get(), chatSendMessageDependencies.dispatcher.get(), chatItemsStorage, data, startup, chatLoadingDelegate);
    }
}
