package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel;

import app.messenger.di2.MessengerComponent;

import messenger.data.api.MessengerRepository;
import ru.renlero.android.messenger.framework.domain.usecases.ChatEventUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.GetSocketEventsUseCase;
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListReducer;
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListReducerFactory;

import socket.SocketEventsRepository;

import storage.MessengerStorage;

/**
 * Nine suppliers for the chat-list view model. The constructor takes eight, and the reducer is
 * always fixed to ChatListReducerFactory.
 */
public final class ChatListViewModelDependencies {
    public final rc.a_2<SocketEventsRepository> socketEventsRepository;
    public final rc.a_2<MessengerRepository> chatRepository;
    public final rc.a_2<GetSocketEventsUseCase> getSocketEventsUseCase;
    public final rc.a_2<ChatEventUseCase> chatEventUseCase;
    public final rc.a_2<ChatListReducer> chatListReducer;
    /**
     * Field names do not follow their types: sessionProvider supplies MessengerStorage, and
     * chatListFactory supplies ChatListEventDelegateImpl, not a factory.
     */
    public final rc.a_2<MessengerStorage> sessionProvider;
    public final rc.a_2<MessengerComponent.CacheClearListener> unreadProvider;
    public final rc.a_2<ChatListEventDelegateImpl> chatListFactory;
    public final rc.a_2<ChatListLoadingDelegateImpl> loadingDelegate;

    public ChatListViewModelDependencies(rc.a_2<SocketEventsRepository> provider, rc.a_2<MessengerRepository> provider2, rc.a_2<GetSocketEventsUseCase> provider3, rc.a_2<ChatEventUseCase> provider4, rc.a_2<MessengerStorage> provider5, rc.a_2<MessengerComponent.CacheClearListener> provider6, rc.a_2<ChatListEventDelegateImpl> provider7, rc.a_2<ChatListLoadingDelegateImpl> provider8) {
        // Since ChatListReducerFactory builds a new reducer on each get(), no two view models
        // share a reducer.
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
