/*
 * Assembles a LoadDialogsUseCase from a chats repository, an account repository and a dialogs
 * filterer, asking each provider once per get(). The two repositories come from the caller. The
 * filterer comes from the ChatsInteractorFactory singleton, which builds a new filterer on every
 * call.
 */
package ru.renlero.seller_app.chats.domain;

import auth.state.AccountRepository;
import dagger.internal.Factory;
import ru.renlero.seller_app.chats.data.ChatsRepository;

public final class ChatsUseCaseFactory implements Factory {

    public final dagger.internal.Provider<ChatsRepository> chatsRepositoryProvider;

    public final dagger.internal.Provider<AccountRepository> accountRepositoryProvider;

    public final Factory<LoadDialogsUseCase.DialogsFilterer> dialogsFiltererProvider;

    public ChatsUseCaseFactory(
            dagger.internal.Provider<ChatsRepository> chatsRepositoryProvider, 
            dagger.internal.Provider<AccountRepository> accountRepositoryProvider) {
        this.chatsRepositoryProvider = chatsRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        // This binding is not a constructor parameter, so callers cannot swap in another filterer
        // source.
        this.dialogsFiltererProvider = ChatsInteractorFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new LoadDialogsUseCase(
                chatsRepositoryProvider.get(),
                accountRepositoryProvider.get(),
                dialogsFiltererProvider.get()
        );
    }
}
