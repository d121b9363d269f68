/*
 * Builds an ExistingChatStrategy from seven dependencies, asking each provider once per get()
 * call. Five providers arrive through the constructor. The chat type mapper and the domain marker
 * are bound to the ChatsGatewayFactory and ChatsDomainFactory singletons. Both of those construct
 * a new object on every call, so each strategy receives its own mapper and marker.
 */
package ru.renlero.seller_app.chats.presentation.chat.strategy;

import dagger.internal.Factory;

import auth.state.AccountRepository;
import ru.renlero.seller_app.chats.data.ChatsRepository;
import ru.renlero.seller_app.chats.domain.ChatsDomainFactory;
import ru.renlero.seller_app.chats.domain.ChatsDomainMarker;
import ru.renlero.seller_app.chats.domain.ChatsGatewayFactory;
import ru.renlero.seller_app.chats.domain.ChatsRepositoryHolder;
import ru.renlero.seller_app.chats.domain.DialogMapper;
import ru.renlero.seller_app.chats.domain.GetChatMessagesUseCase;
import ru.renlero.seller_app.chats.domain.MapMessagesToPresentationUseCase;

public final class ExistingChatStrategyFactory implements Factory {

    public final dagger.internal.Provider<ChatsRepository> chatsRepositoryProvider;

    public final dagger.internal.Provider<AccountRepository> accountRepositoryProvider;

    public final dagger.internal.Provider<GetChatMessagesUseCase> getChatMessagesUseCaseProvider;

    public final dagger.internal.Provider<DialogMapper.ChatTypeMapper> chatTypeMapperProvider;

    public final dagger.internal.Provider<ChatsDomainMarker> chatsDomainMarkerProvider;

    public final dagger.internal.Provider<MapMessagesToPresentationUseCase> mapMessagesToPresentationUseCaseProvider;

    public final dagger.internal.Provider<ChatsRepositoryHolder> chatsRepositoryHolderProvider;

    /**
     * The constructor takes five providers in an order that differs from the strategy's argument
     * order. mapMessagesToPresentationUseCaseProvider is fourth here but sixth in get(), after the
     * two singleton-backed values.
     */
    public ExistingChatStrategyFactory(
            dagger.internal.Provider<ChatsRepository> chatsRepositoryProvider, 
            dagger.internal.Provider<AccountRepository> accountRepositoryProvider, 
            dagger.internal.Provider<GetChatMessagesUseCase> getChatMessagesUseCaseProvider, 
            dagger.internal.Provider<MapMessagesToPresentationUseCase> mapMessagesToPresentationUseCaseProvider, 
            dagger.internal.Provider<ChatsRepositoryHolder> chatsRepositoryHolderProvider) {
        this.chatsRepositoryProvider = chatsRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.getChatMessagesUseCaseProvider = getChatMessagesUseCaseProvider;
        // The field is typed as a generic Provider but holds a Factory singleton. That works only
        // because a Factory is accepted where this Provider type is expected.
        this.chatTypeMapperProvider = ChatsGatewayFactory.InstanceHolder.INSTANCE;
        this.chatsDomainMarkerProvider = ChatsDomainFactory.InstanceHolder.INSTANCE;
        this.mapMessagesToPresentationUseCaseProvider = mapMessagesToPresentationUseCaseProvider;
        this.chatsRepositoryHolderProvider = chatsRepositoryHolderProvider;
    }

    @Override
    public final Object get() {
        // The arguments must match the ExistingChatStrategy constructor's order. Evaluation runs
        // left to right: the two repositories and the messages use case first, then the mapper and
        // the marker, then the mapping use case and the repository holder.
        return new ExistingChatStrategy(
                chatsRepositoryProvider.get(),
                accountRepositoryProvider.get(),
                getChatMessagesUseCaseProvider.get(),
                chatTypeMapperProvider.get(),
                chatsDomainMarkerProvider.get(),
                mapMessagesToPresentationUseCaseProvider.get(),
                chatsRepositoryHolderProvider.get()
        );
    }
}
