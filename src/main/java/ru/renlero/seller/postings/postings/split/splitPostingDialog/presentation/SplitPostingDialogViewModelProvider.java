/*
 * Builds a SplitPostingDialogViewModel when the variant is 0 and a PromoListViewModel for any
 * other value, creating a new instance on each get(). Both branches draw on the same nine
 * providers. The first five feed the constructor with casts that differ per branch. The last four
 * are injected into the same four fields once construction is done.
 */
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

public final class SplitPostingDialogViewModelProvider implements Factory {
    // Selects which view model this shared factory builds
    public final int variant;
    public final dagger.internal.Provider analyticsProvider;
    public final dagger.internal.Provider errorProvider;
    public final dagger.internal.Provider navigationRouterProvider;
    public final dagger.internal.Provider postingsCoreProvider;
    public final dagger.internal.Provider rootRouterProvider;
    public final dagger.internal.Provider splitDataProvider;
    public final dagger.internal.Provider splitParamsProvider;
    public final dagger.internal.Provider splitUseCaseProvider;
    public final dagger.internal.Provider uiEventsProvider;

    /**
     * Arguments map by position. provider to provider5 supply the constructor arguments in get(),
     * provider6 to provider9 supply the fields set afterwards, and the trailing int picks the
     * branch.
     */
    public SplitPostingDialogViewModelProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8, dagger.internal.Provider provider9, int i) {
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
        // Any variant other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                // The constructor receives navigation, splitParams, postingsCore, splitUseCase and
                // splitData in that order. A provider that returns a value of another type throws
                // ClassCastException here.
                SplitPostingDialogViewModel splitPostingDialogViewModel = new SplitPostingDialogViewModel((ScreenRouter) this.navigationRouterProvider.get(), (SplitPostingState) this.splitParamsProvider.get(), (PostingsEventBus) this.postingsCoreProvider.get(), (SplitDialogDependencies) this.splitUseCaseProvider.get(), (SplitDialogArgs) this.splitDataProvider.get());
                splitPostingDialogViewModel.screenAuthenticator = (AuthSession) this.uiEventsProvider.get();
                splitPostingDialogViewModel.authStateRepository = (AuthStateHolder) this.errorProvider.get();
                splitPostingDialogViewModel.authObservable = (ListenerRegistry) this.analyticsProvider.get();
                splitPostingDialogViewModel.screenRouter = (ScreenRouter) this.rootRouterProvider.get();
                return splitPostingDialogViewModel;
            default:
                // Here the same providers are cast differently: navigationRouterProvider must
                // yield a GetPromosUseCase and postingsCoreProvider a ScreenRouter. One provider
                // set can serve both variants only if its values satisfy both casts.
                PromoListViewModel promoListViewModel = new PromoListViewModel((GetPromosUseCase) this.navigationRouterProvider.get(), (PaginationReducer) this.splitParamsProvider.get(), (ScreenRouter) this.postingsCoreProvider.get(), (PickRadioGroupListener) this.splitUseCaseProvider.get(), (PickRadioGroupSource) this.splitDataProvider.get());
                // As in the dialog branch, these four fields are filled only after the constructor
                // returns.
                promoListViewModel.screenAuthenticator = (AuthSession) this.uiEventsProvider.get();
                promoListViewModel.authStateRepository = (AuthStateHolder) this.errorProvider.get();
                promoListViewModel.authObservable = (ListenerRegistry) this.analyticsProvider.get();
                promoListViewModel.screenRouter = (ScreenRouter) this.rootRouterProvider.get();
                return promoListViewModel;
        }
    }
}
