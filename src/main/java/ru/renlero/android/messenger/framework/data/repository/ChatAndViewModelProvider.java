/*
 * Builds, on request, either a chat repository or one of seven screen view models, chosen by the
 * integer fixed at construction. Six providers are stored once and then read on every get() call,
 * so each call fetches dependencies from them again and returns a new instance. For the chat
 * repository, all six providers feed the constructor in order. For each view model, the first two
 * providers feed its constructor and the last four are written into the four FlowViewModel fields
 * afterwards. Any index outside 0 to 6 falls through to the welcome dialog view model.
 */
package ru.renlero.android.messenger.framework.data.repository;

import app.auth.AuthSession;

import app.auth.ListenerRegistry;

import app.data2.RepositoryWithMapper;

import app.di5.BlocksItemHolder;

import auth.state.AuthStateHolder;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import messenger.data.api.ScopeProvider;

import ru.renlero.android.messenger.framework.data.remote.action.ActionDataSource;
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource;
import ru.renlero.seller.postings.postings.detail.country.domain.GetCountryListUseCase;
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewModel;
import ru.renlero.seller.products.common.presentation.hintDialog.ProductsHintViewModel;
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GetBarcodePdfUseCase;
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodePrintingViewModel;
import ru.renlero.seller.registration.errorDialog.presentation.RegistrationErrorViewModel;
import ru.renlero.seller.registration2.common.domain.useCase.GetLocalitySuggestionsUseCase;
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountViewModel;
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.RequisitesSelectCityViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.welcomeDialog.presentation.WelcomeDialogViewModel;

import settings.dependencies.SettingsDependenciesHolder;

public final class ChatAndViewModelProvider implements Factory {
    // Selects which binding this merged factory provides.
    public final int index;
    /**
     * The providers are positional, and their types change with index. At index 0 all six are
     * repository constructor inputs; at every other index the first two are constructor inputs and
     * the third to sixth supply the auth session, auth state holder, listener registry and screen
     * router.
     */
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fourthProvider;
    public final dagger.internal.Provider fifthProvider;
    public final dagger.internal.Provider sixthProvider;

    /**
     * Only stores references and resolves nothing until get(). Every case reads all six providers,
     * so a null provider throws NullPointerException on the first get() whatever the index.
     */
    public ChatAndViewModelProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, int i) {
        this.index = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // The local names run in reverse: provider is the sixth field and provider6 is the first.
        // So provider6 always fills the first constructor argument below.
        dagger.internal.Provider provider = this.sixthProvider;
        dagger.internal.Provider provider2 = this.fifthProvider;
        dagger.internal.Provider provider3 = this.fourthProvider;
        dagger.internal.Provider provider4 = this.thirdProvider;
        dagger.internal.Provider provider5 = this.secondProvider;
        dagger.internal.Provider provider6 = this.firstProvider;
        switch (i) {
            case 0:
                // At index 0 the six providers map one-to-one, first to sixth, onto the
                // repository's constructor parameters. Reordering those parameters means
                // reordering the providers passed to this factory.
                return new ChatRepositoryImpl((MessengerWebSocketDataSource) provider6.get(), (ActionDataSource) provider5.get(), (BlocksItemHolder) provider4.get(), (CoroutineScope) provider3.get(), (CoroutineDispatcher) provider2.get(), (ScopeProvider) provider.get());
            case 1:
                FlowViewModel chooseCountryViewModel = new ChooseCountryViewModel((GetCountryListUseCase) provider6.get(), (ScreenRouter) provider5.get());
                // These four fields are assigned only after the constructor returns, so code
                // running inside the view model constructor cannot see these values. The same
                // third-to-sixth provider order is repeated in every view model case below.
                chooseCountryViewModel.screenAuthenticator = (AuthSession) provider4.get();
                chooseCountryViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                chooseCountryViewModel.authObservable = (ListenerRegistry) provider2.get();
                // The router stored in this field comes from the sixth provider, not from the
                // second provider passed to the constructor. Each call therefore asks both
                // providers.
                chooseCountryViewModel.screenRouter = (ScreenRouter) provider.get();
                return chooseCountryViewModel;
            case 2:
                FlowViewModel productsHintViewModel = new ProductsHintViewModel((ExternalRouter) provider6.get(), (ScreenRouter) provider5.get());
                productsHintViewModel.screenAuthenticator = (AuthSession) provider4.get();
                productsHintViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                productsHintViewModel.authObservable = (ListenerRegistry) provider2.get();
                productsHintViewModel.screenRouter = (ScreenRouter) provider.get();
                return productsHintViewModel;
            case 3:
                FlowViewModel barcodePrintingViewModel = new BarcodePrintingViewModel((GetBarcodePdfUseCase) provider6.get(), (ScreenRouter) provider5.get());
                barcodePrintingViewModel.screenAuthenticator = (AuthSession) provider4.get();
                barcodePrintingViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                barcodePrintingViewModel.authObservable = (ListenerRegistry) provider2.get();
                barcodePrintingViewModel.screenRouter = (ScreenRouter) provider.get();
                return barcodePrintingViewModel;
            case 4:
                // At index 4 the first provider yields the screen router and the second the
                // external router, but the constructor takes them the other way round. Reading
                // them into locals first keeps the providers queried in first-then-second order.
                // Java evaluates arguments left to right, so passing the calls inline would query
                // the second provider first.
                ScreenRouter errorScreenRouter = (ScreenRouter) provider6.get();
                ExternalRouter errorExternalRouter = (ExternalRouter) provider5.get();
                FlowViewModel registrationErrorViewModel = new RegistrationErrorViewModel(errorExternalRouter, errorScreenRouter);
                registrationErrorViewModel.screenAuthenticator = (AuthSession) provider4.get();
                registrationErrorViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                registrationErrorViewModel.authObservable = (ListenerRegistry) provider2.get();
                registrationErrorViewModel.screenRouter = (ScreenRouter) provider.get();
                return registrationErrorViewModel;
            case 5:
                // At index 5 the second provider must yield a RepositoryWithMapper rather than a
                // router or use case.
                FlowViewModel productAmountViewModel = new ProductAmountViewModel((ScreenRouter) provider6.get(), (RepositoryWithMapper) provider5.get());
                productAmountViewModel.screenAuthenticator = (AuthSession) provider4.get();
                productAmountViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                productAmountViewModel.authObservable = (ListenerRegistry) provider2.get();
                productAmountViewModel.screenRouter = (ScreenRouter) provider.get();
                return productAmountViewModel;
            case 6:
                FlowViewModel requisitesSelectCityViewModel = new RequisitesSelectCityViewModel((ScreenRouter) provider6.get(), (GetLocalitySuggestionsUseCase) provider5.get());
                requisitesSelectCityViewModel.screenAuthenticator = (AuthSession) provider4.get();
                requisitesSelectCityViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                requisitesSelectCityViewModel.authObservable = (ListenerRegistry) provider2.get();
                requisitesSelectCityViewModel.screenRouter = (ScreenRouter) provider.get();
                return requisitesSelectCityViewModel;
            // Any index other than 0 to 6, for example 7 or -1, builds the welcome dialog view
            // model here rather than throwing.
            default:
                FlowViewModel welcomeDialogViewModel = new WelcomeDialogViewModel((ScreenRouter) provider6.get(), (SettingsDependenciesHolder) provider5.get());
                welcomeDialogViewModel.screenAuthenticator = (AuthSession) provider4.get();
                welcomeDialogViewModel.authStateRepository = (AuthStateHolder) provider3.get();
                welcomeDialogViewModel.authObservable = (ListenerRegistry) provider2.get();
                welcomeDialogViewModel.screenRouter = (ScreenRouter) provider.get();
                return welcomeDialogViewModel;
        }
    }
}
