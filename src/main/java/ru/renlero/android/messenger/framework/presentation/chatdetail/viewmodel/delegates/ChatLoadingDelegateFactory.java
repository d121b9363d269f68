package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

import injection.ChatLoadingDependencies;

import messenger.data.api.MessengerRepository;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateBlock;
import ru.renlero.android.messenger.framework.domain.usecases.AppendUnreadWidgetUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.GetMessagesUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.UnreadMessagesUseCase;

/**
 * Builds one ChatLoadingDelegateImpl per chat. Shared services come from the dependencies holder,
 * and the per-chat objects are passed in by the caller.
 */
public final class ChatLoadingDelegateFactory implements ChatLoadingDelegateImpl.Factory {
    public final ChatLoadingDependencies dependencies;

    public ChatLoadingDelegateFactory(ChatLoadingDependencies chatLoadingDependencies) {
        this.dependencies = chatLoadingDependencies;
    }

    @Override // ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatLoadingDelegateImpl.Factory
    public final ChatLoadingDelegateImpl create(ChatItemsStorageDelegateImpl chatItemsStorage, String chatUuid, UnreadMessagesControllerDelegate unreadMessagesController, ChatStartupDelegateImpl startup) {
        ChatLoadingDependencies chatLoadingDependencies = this.dependencies;
        // The five holder fields are read and cast on every create call. If one supplies a
        // different type, the ClassCastException surfaces here, not when the factory is built.
        return new ChatLoadingDelegateImpl((AppendUnreadWidgetUseCase) ((rc.a_2) chatLoadingDependencies.appendUnreadWidgetUseCase).get(), (UnreadMessagesUseCase) ((rc.a_2) chatLoadingDependencies.unreadMessagesUseCase).get(), (GetMessagesUseCase) ((rc.a_2) chatLoadingDependencies.getMessagesUseCase).get(), (EmptyStateBlock) ((rc.a_2) chatLoadingDependencies.emptyStateBlock).get(), (MessengerRepository) ((rc.a_2) chatLoadingDependencies.messengerRepository).get(), chatItemsStorage, chatUuid, unreadMessagesController, startup);
    }
}
