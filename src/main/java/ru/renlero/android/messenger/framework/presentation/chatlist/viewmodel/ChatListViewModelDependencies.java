/*
 * Holds the nine providers that ChatListViewModelFactory2 reads to build a ChatListViewModelImpl.
 * Eight come from the caller. The reducer provider is always the shared ChatListReducerFactory
 * singleton, so every view model built through this holder gets a fresh ChatListReducer from the
 * same factory. The fields are public and final and keep exactly what the constructor received.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel;

import app.messenger.di2.MessengerComponent;

import messenger.data.api.MessengerRepository;
import ru.renlero.android.messenger.framework.domain.usecases.ChatEventUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.GetSocketEventsUseCase;
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListReducer;
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListReducerFactory;

import socket.SocketEventsRepository;

import storage.MessengerStorage;

public final class ChatListViewModelDependencies {
    public final dagger.internal.Provider<SocketEventsRepository> socketEventsRepository;
    public final dagger.internal.Provider<MessengerRepository> chatRepository;
    public final dagger.internal.Provider<GetSocketEventsUseCase> getSocketEventsUseCase;
    public final dagger.internal.Provider<ChatEventUseCase> chatEventUseCase;
    public final dagger.internal.Provider<ChatListReducer> chatListReducer;
    public final dagger.internal.Provider<MessengerStorage> sessionProvider;
    public final dagger.internal.Provider<MessengerComponent.CacheClearListener> unreadProvider;
    /**
     * Yields the ChatListEventDelegateImpl that the view model receives as its eighth argument.
     */
    public final dagger.internal.Provider<ChatListEventDelegateImpl> chatListFactory;
    public final dagger.internal.Provider<ChatListLoadingDelegateImpl> loadingDelegate;

    /**
     * After the fourth parameter, parameters run one slot behind the fields because the reducer
     * slot has no parameter. provider5 fills the sixth field, sessionProvider, and provider8 fills
     * the ninth, loadingDelegate.
     */
    public ChatListViewModelDependencies(dagger.internal.Provider<SocketEventsRepository> provider, dagger.internal.Provider<MessengerRepository> provider2, dagger.internal.Provider<GetSocketEventsUseCase> provider3, dagger.internal.Provider<ChatEventUseCase> provider4, dagger.internal.Provider<MessengerStorage> provider5, dagger.internal.Provider<MessengerComponent.CacheClearListener> provider6, dagger.internal.Provider<ChatListEventDelegateImpl> provider7, dagger.internal.Provider<ChatListLoadingDelegateImpl> provider8) {
        ChatListReducerFactory chatListReducerFactory = ChatListReducerFactory.InstanceHolder.instance;
        this.socketEventsRepository = provider;
        this.chatRepository = provider2;
        this.getSocketEventsUseCase = provider3;
        this.chatEventUseCase = provider4;
        this.chatListReducer = chatListReducerFactory;
        this.sessionProvider = provider5;
        this.unreadProvider = provider6;
        this.chatListFactory = provider7;
        this.loadingDelegate = provider8;
    }
}
