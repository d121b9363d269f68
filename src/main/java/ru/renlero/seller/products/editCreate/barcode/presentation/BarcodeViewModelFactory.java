/*
 * Builds one of two barcode-screen view models from the same ten providers, chosen by the variant
 * given at construction: 0 yields a ProductBarcodeViewModel and any other value an
 * EditPendingBarcodesViewModel. The first six providers feed the chosen view model's constructor.
 * The last four are resolved afterwards into its session, auth-state, listener and screen-router
 * fields. The providers are raw, so one slot carries a different type per variant, and whoever
 * creates this factory must pass providers that match the chosen variant; a mismatch surfaces as a
 * ClassCastException on get().
 */
package ru.renlero.seller.products.editCreate.barcode.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.barcode.BarcodeFormState;
import app.barcode.BarcodeItemsState;
import app.di.factory.UpdateBarcodesHelper;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import editcreate.EditCreateRamCache;
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GetBarcodeListUseCase;
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase;
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending.EditPendingBarcodesViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class BarcodeViewModelFactory implements Factory {
    // Selects which view model this shared factory builds.
    public final int variant;
    public final dagger.internal.Provider barcodeRouter;
    public final dagger.internal.Provider barcodeListUseCase;
    public final dagger.internal.Provider barcodeFormatter;
    public final dagger.internal.Provider barcodeFactory;
    public final dagger.internal.Provider dialogRouter;
    public final dagger.internal.Provider navigationRouter;
    public final dagger.internal.Provider messageBus;
    public final dagger.internal.Provider errorHandler;
    public final dagger.internal.Provider loader;
    public final dagger.internal.Provider dialogRouterProvider;

    /**
     * Providers are stored in the order received; slots two to four mean different types depending
     * on the variant, as laid out in get().
     */
    public BarcodeViewModelFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8, dagger.internal.Provider provider9, dagger.internal.Provider provider10, int i) {
        this.variant = i;
        this.barcodeRouter = provider;
        this.barcodeListUseCase = provider2;
        this.barcodeFormatter = provider3;
        this.barcodeFactory = provider4;
        this.dialogRouter = provider5;
        this.navigationRouter = provider6;
        this.messageBus = provider7;
        this.errorHandler = provider8;
        this.loader = provider9;
        this.dialogRouterProvider = provider10;
    }

    @Override
    public final Object get() {
        EditCreateRamCache commercialCategoriesView;
        UpdateBarcodesHelper updateBarcodesHelper;
        // Each branch resolves the providers in slot order and casts each result to the type its
        // view model expects.
        switch (this.variant) {
            case 0:
                Object obj = this.barcodeRouter.get();
                commercialCategoriesView = (EditCreateRamCache) obj;
                // In this branch, slots two to four are a GetBarcodeListUseCase, a
                // BarcodeItemsState and a BarcodeFormState.
                Object obj2 = this.barcodeListUseCase.get();
                GetBarcodeListUseCase getBarcodeListUseCase = (GetBarcodeListUseCase) obj2;
                Object obj3 = this.barcodeFormatter.get();
                BarcodeItemsState barcodeItemsState = (BarcodeItemsState) obj3;
                Object obj4 = this.barcodeFactory.get();
                BarcodeFormState barcodeFormState = (BarcodeFormState) obj4;
                Object obj5 = this.dialogRouter.get();
                ScreenRouter screenRouter = (ScreenRouter) obj5;
                Object obj6 = this.navigationRouter.get();
                ProductBarcodeViewModel productBarcodeViewModel = new ProductBarcodeViewModel(commercialCategoriesView, getBarcodeListUseCase, barcodeItemsState, barcodeFormState, screenRouter, (ExternalRouter) obj6);
                // These four fields are set only after the constructor returns, in the order
                // session, auth state, listener registry, screen router.
                Object obj7 = this.messageBus.get();
                productBarcodeViewModel._screenAuthenticator = (AuthSession) obj7;
                Object obj8 = this.errorHandler.get();
                productBarcodeViewModel._authStateRepository = (AuthStateHolder) obj8;
                Object obj9 = this.loader.get();
                productBarcodeViewModel.authObservable = (ListenerRegistry) obj9;
                Object obj10 = this.dialogRouterProvider.get();
                productBarcodeViewModel._screenRouter = (ScreenRouter) obj10;
                return productBarcodeViewModel;
            // Reached for every variant other than 0, such as 1 or -1, so an unexpected variant
            // still builds an EditPendingBarcodesViewModel rather than failing.
            default:
                Object obj11 = this.barcodeRouter.get();
                commercialCategoriesView = (EditCreateRamCache) obj11;
                // Here, slots two to four are an UpdateBarcodesUseCase, an UpdateBarcodesHelper
                // and a BarcodeItemsState, so BarcodeItemsState sits in slot four instead of slot
                // three as in variant 0.
                Object obj12 = this.barcodeListUseCase.get();
                UpdateBarcodesUseCase updateBarcodesUseCase = (UpdateBarcodesUseCase) obj12;
                Object obj13 = this.barcodeFormatter.get();
                updateBarcodesHelper = (UpdateBarcodesHelper) obj13;
                Object obj14 = this.barcodeFactory.get();
                BarcodeItemsState barcodeItemsState2 = (BarcodeItemsState) obj14;
                Object obj15 = this.dialogRouter.get();
                ScreenRouter screenRouter2 = (ScreenRouter) obj15;
                Object obj16 = this.navigationRouter.get();
                EditPendingBarcodesViewModel editPendingBarcodesViewModel = new EditPendingBarcodesViewModel(commercialCategoriesView, updateBarcodesUseCase, updateBarcodesHelper, barcodeItemsState2, screenRouter2, (ExternalRouter) obj16);
                // The same post-construction injection as variant 0, into fields with the same
                // names.
                Object obj17 = this.messageBus.get();
                editPendingBarcodesViewModel._screenAuthenticator = (AuthSession) obj17;
                Object obj18 = this.errorHandler.get();
                editPendingBarcodesViewModel._authStateRepository = (AuthStateHolder) obj18;
                Object obj19 = this.loader.get();
                editPendingBarcodesViewModel.authObservable = (ListenerRegistry) obj19;
                Object obj20 = this.dialogRouterProvider.get();
                editPendingBarcodesViewModel._screenRouter = (ScreenRouter) obj20;
                return editPendingBarcodesViewModel;
        }
    }
}
