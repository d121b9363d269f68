/*
 * Implements the assisted factory for the chat-list view model, building a ChatListViewModelImpl
 * from the nine providers in a ChatListViewModelDependencies holder. create takes no arguments, so
 * every constructor value comes from injection.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel;

public final class ChatListViewModelFactory2 implements ChatListViewModelFactory.AssistedFactory {
    public final ChatListViewModelDependencies dependencies;

    public ChatListViewModelFactory2(ChatListViewModelDependencies chatListViewModelDependencies) {
        this.dependencies = chatListViewModelDependencies;
    }

    @Override // ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModelFactory.AssistedFactory
    public final ChatListViewModelImpl create() {
        ChatListViewModelDependencies chatListViewModelDependencies = this.dependencies;
        // Providers are read in field order, which matches the constructor's parameter order. Each
        // create call invokes every get() again, including the reducer's, which yields a new
        // ChatListReducer each time.
        return new ChatListViewModelImpl(chatListViewModelDependencies.socketEventsRepository.get(), chatListViewModelDependencies.chatRepository.get(), chatListViewModelDependencies.getSocketEventsUseCase.get(), chatListViewModelDependencies.chatEventUseCase.get(), chatListViewModelDependencies.chatListReducer.get(), chatListViewModelDependencies.sessionProvider.get(), chatListViewModelDependencies.unreadProvider.get(), chatListViewModelDependencies.chatListFactory.get(), chatListViewModelDependencies.loadingDelegate.get());
    }
}
