/*
 * Builds one of two unrelated view models from the same ten constructor arguments. The int variant
 * picks the screen, and the nine untyped providers are read by position and cast to whatever that
 * screen needs. The first five providers fill the chosen constructor, and the last four fill the
 * auth session, auth state holder, listener registry and screen router fields, which mean the same
 * in both branches. A provider whose value does not fit the cast for the chosen variant fails with
 * ClassCastException only when get() runs, not at construction.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation;

import dagger.internal.Factory;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Provider;
import requisites.RequisitesInteractor;
import requisites.RequisitesValidator;
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase;
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepViewModel;
import ru.renlero.seller.products.editCreate.selectCategory.domain.GetCommercialCategoryUseCase;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import urls.GetUrlUseCase;

public final class SelectCategoryViewModelFactory implements Factory {
    /**
     * Fixed at construction: 0 selects the category view model, and every other int, such as 1, -1
     * or 42, selects the requisites second step view model.
     */
    public final int variant;
    /**
     * These are raw Provider slots whose names describe variant 0; in the default branch the same
     * slots carry other types.
     */
    public final Provider useCaseProvider;
    public final Provider routerProvider;
    public final Provider externalRouterProvider;
    public final Provider finderProvider;
    public final Provider getUrlUseCaseProvider;
    public final Provider screenAuthenticatorProvider;
    public final Provider authStateRepositoryProvider;
    public final Provider authObservableProvider;
    public final Provider screenRouterProvider;

    public SelectCategoryViewModelFactory(Provider useCaseProvider, Provider routerProvider, Provider externalRouterProvider, Provider finderProvider, Provider getUrlUseCaseProvider, Provider screenAuthenticatorProvider, Provider authStateRepositoryProvider, Provider authObservableProvider, Provider screenRouterProvider, int variant) {
        this.variant = variant;
        this.useCaseProvider = useCaseProvider;
        this.routerProvider = routerProvider;
        this.externalRouterProvider = externalRouterProvider;
        this.finderProvider = finderProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.screenAuthenticatorProvider = screenAuthenticatorProvider;
        this.authStateRepositoryProvider = authStateRepositoryProvider;
        this.authObservableProvider = authObservableProvider;
        this.screenRouterProvider = screenRouterProvider;
    }

    @Override
    public final Object get() {
        // Both branches read the same nine providers, copied into locals before the switch.
        int variant = this.variant;
        Provider screenRouterProvider = this.screenRouterProvider;
        Provider authObservableProvider = this.authObservableProvider;
        Provider authStateRepositoryProvider = this.authStateRepositoryProvider;
        Provider screenAuthenticatorProvider = this.screenAuthenticatorProvider;
        Provider getUrlUseCaseProvider = this.getUrlUseCaseProvider;
        Provider finderProvider = this.finderProvider;
        Provider externalRouterProvider = this.externalRouterProvider;
        Provider routerProvider = this.routerProvider;
        // Variant 0 builds the category selection screen, any other value the requisites second step.
        switch (variant) {
            case 0:
                // Variant 0 expects, in order, a GetCommercialCategoryUseCase, a ScreenRouter, an
                // ExternalRouter, a CategoryFinder and a GetUrlUseCase.
                SelectCategoryViewModel selectCategoryViewModel = new SelectCategoryViewModel((GetCommercialCategoryUseCase) this.useCaseProvider.get(), (ScreenRouter) routerProvider.get(), (ExternalRouter) externalRouterProvider.get(), (CategoryFinder) finderProvider.get(), (GetUrlUseCase) getUrlUseCaseProvider.get());
                // These are set after construction, so the constructor cannot rely on these four
                // values.
                selectCategoryViewModel.authSession = (AuthSession) screenAuthenticatorProvider.get();
                selectCategoryViewModel.authStateHolder = (AuthStateHolder) authStateRepositoryProvider.get();
                selectCategoryViewModel.listenerRegistry = (ListenerRegistry) authObservableProvider.get();
                selectCategoryViewModel.screenRouter = (ScreenRouter) screenRouterProvider.get();
                return selectCategoryViewModel;
            default:
                // In the default branch useCaseProvider must yield a ScreenRouter, routerProvider
                // a RequisitesInteractor, externalRouterProvider a RequisitesValidator,
                // finderProvider a CommonAlertDialogListener and getUrlUseCaseProvider an
                // ApplicationRepositoryUseCase.
                RequisitesSecondStepViewModel requisitesSecondStepViewModel = new RequisitesSecondStepViewModel((ScreenRouter) this.useCaseProvider.get(), (RequisitesInteractor) routerProvider.get(), (RequisitesValidator) externalRouterProvider.get(), (CommonAlertDialogListener) finderProvider.get(), (ApplicationRepositoryUseCase) getUrlUseCaseProvider.get());
                // These are the same four assignments as in variant 0, reading the same last four
                // providers.
                requisitesSecondStepViewModel.authSession = (AuthSession) screenAuthenticatorProvider.get();
                requisitesSecondStepViewModel.authStateHolder = (AuthStateHolder) authStateRepositoryProvider.get();
                requisitesSecondStepViewModel.listenerRegistry = (ListenerRegistry) authObservableProvider.get();
                requisitesSecondStepViewModel.screenRouter = (ScreenRouter) screenRouterProvider.get();
                return requisitesSecondStepViewModel;
        }
    }
}
