/*
 * Assembles a ChatLoadingDelegateImpl for one chat screen. It joins five services taken from a
 * shared ChatLoadingDependencies holder with four per-chat values from the caller: the items
 * storage, the chat uuid, the unread-messages controller and the startup delegate. The holder is
 * fixed at construction. create may run any number of times and fetches every service from its
 * provider on each call.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

import injection.ChatLoadingDependencies;

import messenger.data.api.MessengerRepository;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateBlock;
import ru.renlero.android.messenger.framework.domain.usecases.AppendUnreadWidgetUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.GetMessagesUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.UnreadMessagesUseCase;

public final class ChatLoadingDelegateFactory implements ChatLoadingDelegateImpl.Factory {
    public final ChatLoadingDependencies dependencies;

    public ChatLoadingDelegateFactory(ChatLoadingDependencies chatLoadingDependencies) {
        this.dependencies = chatLoadingDependencies;
    }

    @Override // ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatLoadingDelegateImpl.Factory
    public final ChatLoadingDelegateImpl create(ChatItemsStorageDelegateImpl chatItemsStorage, String chatUuid, UnreadMessagesControllerDelegate unreadMessagesController, ChatStartupDelegateImpl startup) {
        ChatLoadingDependencies chatLoadingDependencies = this.dependencies;
        // Each holder field is cast to a dagger Provider, and its get() result is cast to the
        // exact constructor type. The five services come first and the caller's four values follow
        // in parameter order.
        return new ChatLoadingDelegateImpl((AppendUnreadWidgetUseCase) ((dagger.internal.Provider) chatLoadingDependencies.appendUnreadWidgetUseCase).get(), (UnreadMessagesUseCase) ((dagger.internal.Provider) chatLoadingDependencies.unreadMessagesUseCase).get(), (GetMessagesUseCase) ((dagger.internal.Provider) chatLoadingDependencies.getMessagesUseCase).get(), (EmptyStateBlock) ((dagger.internal.Provider) chatLoadingDependencies.emptyStateBlock).get(), (MessengerRepository) ((dagger.internal.Provider) chatLoadingDependencies.messengerRepository).get(), chatItemsStorage, chatUuid, unreadMessagesController, startup);
    }
}
