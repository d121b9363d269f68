/*
 * Builds one of six view models for Dagger, chosen by the caseIndex fixed at construction, with
 * ConfirmViewModel for any index outside 0 to 4. Each get() reads two constructor dependencies
 * from routerProvider and navigationRouterProvider, whose types differ per case. It then fills the
 * same four fields from the other four providers. The providers are raw, so every value is cast,
 * and a provider of the wrong type shows up as a ClassCastException only when get() runs.
 */
package ru.renlero.seller.registration.countryList.presentation.continueOnSite;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.registration.productAmount.presentation.ProductAmountViewModel;
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailViewModel;
import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerInfoViewModel;
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoViewModel;
import ru.renlero.seller_app.common.dialogs.newConfirm.presentation.ConfirmViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import singletons.xx.DialogStorage;
import commodity.GetCommodityItemsUseCase;
import returninfo.ReturnInfoUseCase;

public final class ContinueOnSiteViewModelFactory implements Factory {
    /**
     * Fixed selector for get(): 0 to 4 each pick a view model, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Read first in every case; cast to ExternalRouter in case 0, ReturnInfoUseCase in case 4 and
     * ScreenRouter otherwise.
     */
    public final Provider routerProvider;
    /**
     * Cast to ScreenRouter in cases 0 and 4, GetCommodityItemsUseCase in case 1, ExternalRouter in
     * cases 2 and 3, and DialogStorage in the default branch.
     */
    public final Provider navigationRouterProvider;
    /**
     * Always cast to AuthSession and stored in screenAuthenticator, whatever the name says.
     */
    public final Provider screenConfigProvider;
    /**
     * Always cast to AuthStateHolder for authStateRepository.
     */
    public final Provider analyticsProvider;
    /**
     * Always cast to ListenerRegistry for authObservable.
     */
    public final Provider stateProvider;
    /**
     * Always cast to ScreenRouter for the screenRouter field, apart from any ScreenRouter passed
     * to the constructor.
     */
    public final Provider flowRouterProvider;

    /**
     * A caller picks the view model through caseIndex and must supply providers whose types match
     * that case.
     */
    public ContinueOnSiteViewModelFactory(Provider routerProvider, Provider navigationRouterProvider, Provider screenConfigProvider, Provider analyticsProvider,
            Provider stateProvider, Provider flowRouterProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.routerProvider = routerProvider;
        this.navigationRouterProvider = navigationRouterProvider;
        this.screenConfigProvider = screenConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.stateProvider = stateProvider;
        this.flowRouterProvider = flowRouterProvider;
    }

    /**
     * Each branch calls all six providers once, so every call returns a new view model.
     */
    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        Provider flowRouterProvider = this.flowRouterProvider;
        Provider stateProvider = this.stateProvider;
        Provider analyticsProvider = this.analyticsProvider;
        Provider screenConfigProvider = this.screenConfigProvider;
        Provider navigationRouterProvider = this.navigationRouterProvider;
        Provider routerProvider = this.routerProvider;
        switch (caseIndex) {
            case 0:
                ExternalRouter externalRouter = (ExternalRouter) routerProvider.get();
                ScreenRouter screenRouter = (ScreenRouter) navigationRouterProvider.get();
                ContinueOnSiteViewModel continueOnSiteViewModel = new ContinueOnSiteViewModel(externalRouter, screenRouter);
                // Set only after the constructor returns, so the constructor sees these four
                // fields unset; all branches repeat the same four assignments.
                continueOnSiteViewModel.screenAuthenticator = (AuthSession) screenConfigProvider.get();
                continueOnSiteViewModel.authStateRepository = (AuthStateHolder) analyticsProvider.get();
                continueOnSiteViewModel.authObservable = (ListenerRegistry) stateProvider.get();
                continueOnSiteViewModel.screenRouter = (ScreenRouter) flowRouterProvider.get();
                return continueOnSiteViewModel;
            case 1:
                ScreenRouter screenRouter2 = (ScreenRouter) routerProvider.get();
                GetCommodityItemsUseCase getCommodityItemsUseCase = (GetCommodityItemsUseCase) navigationRouterProvider.get();
                // The GetCommodityItemsUseCase goes second, after the ScreenRouter, matching the
                // order the providers are read.
                ProductAmountViewModel productAmountViewModel = new ProductAmountViewModel(screenRouter2, getCommodityItemsUseCase);
                productAmountViewModel.screenAuthenticator = (AuthSession) screenConfigProvider.get();
                productAmountViewModel.authStateRepository = (AuthStateHolder) analyticsProvider.get();
                productAmountViewModel.authObservable = (ListenerRegistry) stateProvider.get();
                productAmountViewModel.screenRouter = (ScreenRouter) flowRouterProvider.get();
                return productAmountViewModel;
            case 2:
                ScreenRouter screenRouter3 = (ScreenRouter) routerProvider.get();
                ExternalRouter externalRouter2 = (ExternalRouter) navigationRouterProvider.get();
                // Arguments are passed in reverse of read order: with caseIndex 2,
                // routerProvider's ScreenRouter goes second and navigationRouterProvider's
                // ExternalRouter goes first.
                CheckEmailViewModel checkEmailViewModel = new CheckEmailViewModel(externalRouter2, screenRouter3);
                checkEmailViewModel.screenAuthenticator = (AuthSession) screenConfigProvider.get();
                checkEmailViewModel.authStateRepository = (AuthStateHolder) analyticsProvider.get();
                checkEmailViewModel.authObservable = (ListenerRegistry) stateProvider.get();
                checkEmailViewModel.screenRouter = (ScreenRouter) flowRouterProvider.get();
                return checkEmailViewModel;
            case 3:
                ScreenRouter screenRouter4 = (ScreenRouter) routerProvider.get();
                ExternalRouter externalRouter3 = (ExternalRouter) navigationRouterProvider.get();
                // Same argument order as case 2.
                CustomerInfoViewModel customerInfoViewModel = new CustomerInfoViewModel(externalRouter3, screenRouter4);
                customerInfoViewModel.screenAuthenticator = (AuthSession) screenConfigProvider.get();
                customerInfoViewModel.authStateRepository = (AuthStateHolder) analyticsProvider.get();
                customerInfoViewModel.authObservable = (ListenerRegistry) stateProvider.get();
                customerInfoViewModel.screenRouter = (ScreenRouter) flowRouterProvider.get();
                return customerInfoViewModel;
            case 4:
                ReturnInfoViewModel returnInfoViewModel = new ReturnInfoViewModel((ReturnInfoUseCase) routerProvider.get(), (ScreenRouter) navigationRouterProvider.get());
                returnInfoViewModel.screenAuthenticator = (AuthSession) screenConfigProvider.get();
                returnInfoViewModel.authStateRepository = (AuthStateHolder) analyticsProvider.get();
                returnInfoViewModel.authObservable = (ListenerRegistry) stateProvider.get();
                returnInfoViewModel.screenRouter = (ScreenRouter) flowRouterProvider.get();
                return returnInfoViewModel;
            // Reached for any index outside 0 to 4, such as 5 or -1, so an unexpected index yields
            // a ConfirmViewModel rather than an exception.
            default:
                ScreenRouter screenRouter5 = (ScreenRouter) routerProvider.get();
                DialogStorage dialogStorage = (DialogStorage) navigationRouterProvider.get();
                ConfirmViewModel confirmViewModel = new ConfirmViewModel(dialogStorage, screenRouter5);
                confirmViewModel.screenAuthenticator = (AuthSession) screenConfigProvider.get();
                confirmViewModel.authStateRepository = (AuthStateHolder) analyticsProvider.get();
                confirmViewModel.authObservable = (ListenerRegistry) stateProvider.get();
                confirmViewModel.screenRouter = (ScreenRouter) flowRouterProvider.get();
                return confirmViewModel;
        }
    }
}
