/*
 * One dagger factory class serves three bindings, chosen by providerId: a chat-list loading
 * delegate, a menu company-change delegate and a products context-menu view model. Each instance
 * stores five providers and reads them by position, so what each provider must yield depends on
 * the id it was built with. Every get() builds a new object.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel;

import auth.state.AccountRepository;
import auth.state.AuthStateHolder;

import printing.LabelPrinter;

import messenger.data.api.MessengerRepository;
import ru.renlero.android.messenger.blocks.alert.AlertBlock;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateBlock;
import ru.renlero.android.messenger.framework.domain.usecases.GetChatsUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.UnreadMessagesUseCase;
import ru.renlero.seller.menuScreen.presentation.delegates.MenuCompanyChangeViewModelDelegateImpl;
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewModel;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;

import settings.SettingsStore;

public final class ChatListProvider implements dagger.internal.Factory {
    /**
     * Picks the branch in get(). 0 and 1 select the first two bindings, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int providerId;
    public final dagger.internal.Provider dependency1;
    public final dagger.internal.Provider dependency2;
    public final dagger.internal.Provider dependency3;
    public final dagger.internal.Provider dependency4;
    public final dagger.internal.Provider dependency5;

    @Override
    public final Object get() {
        int i = this.providerId;
        // The locals run in reverse order: provider5 is dependency1 and provider is dependency5.
        // As a result, dependency1 always feeds the first argument of each branch.
        dagger.internal.Provider provider = this.dependency5;
        dagger.internal.Provider provider2 = this.dependency4;
        dagger.internal.Provider provider3 = this.dependency3;
        dagger.internal.Provider provider4 = this.dependency2;
        dagger.internal.Provider provider5 = this.dependency1;
        switch (i) {
            case 0:
                // Example: with id 0, dependency1 to dependency5 must yield GetChatsUseCase,
                // UnreadMessagesUseCase, EmptyStateBlock, AlertBlock and MessengerRepository, or
                // the casts throw ClassCastException.
                return new ChatListLoadingDelegateImpl((GetChatsUseCase) provider5.get(), (UnreadMessagesUseCase) provider4.get(), (EmptyStateBlock) provider3.get(), (AlertBlock) provider2.get(), (MessengerRepository) provider.get());
            case 1:
                AccountRepository accountRepository = (AccountRepository) provider5.get();
                ViewEventBus viewEventBus = (ViewEventBus) provider4.get();
                SettingsStore settingsStore = (SettingsStore) provider3.get();
                LabelPrinter labelPrinter = (LabelPrinter) provider2.get();
                ScreenRouter screenRouter = (ScreenRouter) provider.get();
                return new MenuCompanyChangeViewModelDelegateImpl(accountRepository, viewEventBus, settingsStore, labelPrinter, screenRouter);
            default:
                // Only the ScreenRouter from dependency1 goes to the constructor. The other four
                // values are assigned to public fields afterwards, and dependency5 also yields a
                // ScreenRouter, which is stored in screenRouter.
                ProductsContextMenuViewModel productsContextMenuViewModel = new ProductsContextMenuViewModel((ScreenRouter) provider5.get());
                productsContextMenuViewModel.screenAuthenticator = (AuthSession) provider4.get();
                productsContextMenuViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                productsContextMenuViewModel.authObservable = (ListenerRegistry) provider2.get();
                productsContextMenuViewModel.screenRouter = (ScreenRouter) provider.get();
                return productsContextMenuViewModel;
        }
    }

    public ChatListProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, int i) {
        this.providerId = i;
        this.dependency1 = provider;
        this.dependency2 = provider2;
        this.dependency3 = provider3;
        this.dependency4 = provider4;
        this.dependency5 = provider5;
    }
}
