/*
 * Builds an UnreadMessagesControllerDelegate from the chat items storage and startup delegate
 * supplied per call, plus two services taken from an UnreadMessagesDependencies holder.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

public final class UnreadMessagesControllerDelegateFactory implements UnreadMessagesControllerDelegate.Factory {
    public final UnreadMessagesDependencies dependencies;

    public UnreadMessagesControllerDelegateFactory(UnreadMessagesDependencies unreadMessagesDependencies) {
        this.dependencies = unreadMessagesDependencies;
    }

    @Override // ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.UnreadMessagesControllerDelegate.Factory
    public final UnreadMessagesControllerDelegate create(ChatItemsStorageDelegateImpl chatItemsStorage, ChatStartupDelegateImpl startup) {
        UnreadMessagesDependencies unreadMessagesDependencies = this.dependencies;
        // The two injected values follow the caller's arguments: the PostingCache from
        // useCaseProvider goes third and the CacheClearListener from unreadWidgetProvider goes
        // fourth.
        return new UnreadMessagesControllerDelegate(chatItemsStorage, startup, unreadMessagesDependencies.useCaseProvider.get(), unreadMessagesDependencies.unreadWidgetProvider.get());
    }
}
