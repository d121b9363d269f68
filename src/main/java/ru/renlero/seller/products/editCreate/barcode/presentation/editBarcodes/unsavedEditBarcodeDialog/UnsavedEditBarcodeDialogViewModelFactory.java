/*
 * Builds one of three objects from five shared raw providers, chosen by the variant stored at
 * construction. Both view-model variants take a screen router from the first provider and then
 * receive the same four post-construction fields through their common FlowViewModel type. The
 * default branch instead uses all five providers as constructor arguments of other types and
 * returns at once. The meaning of each provider slot therefore depends on the variant, and a
 * provider of the wrong type fails with a ClassCastException on get().
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import company.CurrentCompanyHolder;
import dagger.internal.Factory;
import ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation.IxteRixViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi;
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository;
import ru.renlero.seller_app.platform_stream.auth.data.repository.CompanyRepository;
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer;
import repository.CurrencyRepository;

/**
 * Shared factory: variant 0 builds UnsavedEditBarcodeDialogViewModel, variant 1 builds
 * IxteRixViewModel, and any other value builds UserSessionInitializer.
 */
public final class UnsavedEditBarcodeDialogViewModelFactory implements Factory {
    // Selects which object this shared factory builds.
    public final int variant;
    public final dagger.internal.Provider messageBus;
    public final dagger.internal.Provider errorHandler;
    public final dagger.internal.Provider loader;
    public final dagger.internal.Provider dialogRouter;
    public final dagger.internal.Provider dialogRouterProvider;

    /**
     * The first argument is stored as dialogRouter and the next four as messageBus, errorHandler,
     * loader and dialogRouterProvider.
     */
    public UnsavedEditBarcodeDialogViewModelFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, int i) {
        this.variant = i;
        this.dialogRouter = provider;
        this.messageBus = provider2;
        this.errorHandler = provider3;
        this.loader = provider4;
        this.dialogRouterProvider = provider5;
    }

    @Override
    public final Object get() {
        FlowViewModel viewModel;
        int i = this.variant;
        dagger.internal.Provider provider = this.dialogRouterProvider;
        dagger.internal.Provider provider2 = this.loader;
        dagger.internal.Provider provider3 = this.errorHandler;
        dagger.internal.Provider provider4 = this.messageBus;
        // provider5 is only another name for errorHandler, so provider3 and provider5 resolve the
        // same provider.
        dagger.internal.Provider provider5 = provider3;
        dagger.internal.Provider provider6 = this.dialogRouter;
        switch (i) {
            case 0:
                ScreenRouter screenRouter = (ScreenRouter) provider6.get();
                viewModel = new UnsavedEditBarcodeDialogViewModel(screenRouter);
                break;
            case 1:
                ScreenRouter screenRouter2 = (ScreenRouter) provider6.get();
                viewModel = new IxteRixViewModel(screenRouter2);
                break;
            // Any variant other than 0 or 1 lands here and returns at once, skipping the field
            // injection below; the five slots are read as PlatformApi, CurrentCompanyHolder,
            // CurrencyRepository, AccountRepository and CompanyRepository.
            default:
                return new UserSessionInitializer((PlatformApi) provider6.get(), (CurrentCompanyHolder) provider4.get(), (CurrencyRepository) provider5.get(), (AccountRepository) provider2.get(), (CompanyRepository) provider.get());
        }
        // Only variants 0 and 1 reach this point; typing viewModel as FlowViewModel lets one block
        // set the four fields for both.
        Object obj = provider4.get();
        viewModel._screenAuthenticator = (AuthSession) obj;
        Object obj2 = provider5.get();
        viewModel._authStateRepository = (AuthStateHolder) obj2;
        Object obj3 = provider2.get();
        viewModel.authObservable = (ListenerRegistry) obj3;
        Object obj4 = provider.get();
        viewModel._screenRouter = (ScreenRouter) obj4;
        return viewModel;
    }
}
