package ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.posting.SplitPostingState;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import pagination.PaginationReducer;
import ru.renlero.seller.postings.core.PostingsEventBus;
import ru.renlero.seller.promos.list.domain.usecase.GetPromosUseCase;
import ru.renlero.seller.promos.list.presentation.PromoListViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import splitdialog.di.SplitDialogArgs;
import splitdialog.di.SplitDialogDependencies;
import ui.pickradiogroup.PickRadioGroupListener;
import ui.pickradiogroup.PickRadioGroupSource;

/**
 * Same shape as the scanner factory. Variant 0 builds the split-posting dialog model and any other
 * value builds the promo list model, with nine slots reused by position.
 */
public final class SplitPostingDialogViewModelProvider implements Factory {
    // Selects which view model this shared factory builds
    public final int variant;
    public final inject.Provider analyticsProvider;
    public final inject.Provider errorProvider;
    public final inject.Provider navigationRouterProvider;
    public final inject.Provider postingsCoreProvider;
    public final inject.Provider rootRouterProvider;
    public final inject.Provider splitDataProvider;
    public final inject.Provider splitParamsProvider;
    public final inject.Provider splitUseCaseProvider;
    public final inject.Provider uiEventsProvider;

    /**
     * The first argument goes to navigationRouterProvider and the ninth to rootRouterProvider.
     * This order must suit the casts of both branches in get().
     */
    public SplitPostingDialogViewModelProvider(inject.Provider provider, inject.Provider provider2, inject.Provider provider3, inject.Provider provider4, inject.Provider provider5, inject.Provider provider6, inject.Provider provider7, inject.Provider provider8, inject.Provider provider9, int i) {
        this.variant = i;
        this.navigationRouterProvider = provider;
        this.splitParamsProvider = provider2;
        this.postingsCoreProvider = provider3;
        this.splitUseCaseProvider = provider4;
        this.splitDataProvider = provider5;
        this.uiEventsProvider = provider6;
        this.errorProvider = provider7;
        this.analyticsProvider = provider8;
        this.rootRouterProvider = provider9;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Only the first five slots feed the constructor, and each call returns a new
                // instance.
                SplitPostingDialogViewModel splitPostingDialogViewModel = new SplitPostingDialogViewModel((ScreenRouter) this.navigationRouterProvider.get(), (SplitPostingState) this.splitParamsProvider.get(), (PostingsEventBus) this.postingsCoreProvider.get(), (SplitDialogDependencies) this.splitUseCaseProvider.get(), (SplitDialogArgs) this.splitDataProvider.get());
                // Field injection follows construction, so these four are null inside the
                // constructor.
                splitPostingDialogViewModel.screenAuthenticator = (AuthSession) this.uiEventsProvider.get();
                splitPostingDialogViewModel.authStateRepository = (AuthStateHolder) this.errorProvider.get();
                splitPostingDialogViewModel.authObservable = (ListenerRegistry) this.analyticsProvider.get();
                splitPostingDialogViewModel.screenRouter = (ScreenRouter) this.rootRouterProvider.get();
                return splitPostingDialogViewModel;
            default:
                // Here the first slot must yield a GetPromosUseCase, while in case 0 the same slot
                // yields a ScreenRouter.
                PromoListViewModel promoListViewModel = new PromoListViewModel((GetPromosUseCase) this.navigationRouterProvider.get(), (PaginationReducer) this.splitParamsProvider.get(), (ScreenRouter) this.postingsCoreProvider.get(), (PickRadioGroupListener) this.splitUseCaseProvider.get(), (PickRadioGroupSource) this.splitDataProvider.get());
                promoListViewModel.screenAuthenticator = (AuthSession) this.uiEventsProvider.get();
                promoListViewModel.authStateRepository = (AuthStateHolder) this.errorProvider.get();
                promoListViewModel.authObservable = (ListenerRegistry) this.analyticsProvider.get();
                promoListViewModel.screenRouter = (ScreenRouter) this.rootRouterProvider.get();
                return promoListViewModel;
        }
    }
}
