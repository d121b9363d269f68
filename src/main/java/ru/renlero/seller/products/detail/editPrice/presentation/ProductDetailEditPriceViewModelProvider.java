/*
 * Builds a new ProductDetailEditPriceViewModel on each get() from nine constructor providers. It
 * then injects the auth session, auth state holder, listener registry and root screen router as
 * fields. Most dependencies arrive as ProductsComponent provider classes or other factories, but
 * each is stored as a typed provider, so get() needs no casts. Argument positions tie the
 * constructor parameters, the fields and the view model's constructor together.
 */
package ru.renlero.seller.products.detail.editPrice.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.common.CurrencyFormatter;
import app.draft.FormDraft;
import app.draft.InfoDraft;
import attributes.GetCommonAttrInfoUseCase;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import di.component2.ProductsComponent;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.BottomSheetFactory;
import ru.renlero.seller.products.detail.editPrice.domain.useCase.EditPriceParams;
import ru.renlero.seller.products.detail.editPrice.domain.useCase.GetEditPriceInfoUseCase;
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductByIdUseCase;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class ProductDetailEditPriceViewModelProvider implements Factory {
    /**
     * These fields are set once in the constructor and read only in get().
     */
    public final dagger.internal.Provider<ExternalRouter> mainRouterProvider;

    public final dagger.internal.Provider<ScreenRouter> flowRouterProvider;

    public final dagger.internal.Provider<EditPriceParams> editPriceParamsProvider;

    public final dagger.internal.Provider<FormDraft> priceInfoProvider;

    public final dagger.internal.Provider<GetEditPriceInfoUseCase> getEditPriceInfoUseCaseProvider;

    public final dagger.internal.Provider<InfoDraft> priceInfoRepositoryProvider;

    public final dagger.internal.Provider<GetProductByIdUseCase> getProductByIdUseCaseProvider;

    public final dagger.internal.Provider<GetCommonAttrInfoUseCase> productDataProvider;

    public final dagger.internal.Provider<CurrencyFormatter> priceFormatterProvider;
    public final dagger.internal.Provider<AuthSession> uiEventsProvider;

    public final dagger.internal.Provider<AuthStateHolder> errorProvider;

    public final dagger.internal.Provider<ListenerRegistry> analyticsProvider;

    public final dagger.internal.Provider<ScreenRouter> rootRouterProvider;

    /**
     * The parameter list follows the view model's argument order, not the field declaration order.
     * It runs editPriceParams, productData, getProductById, the two routers, priceInfo,
     * getEditPriceInfoUseCase, priceInfoRepository and priceFormatter, then the four
     * field-injected providers. getProductByIdUseCaseProvider, flowRouterProvider and
     * rootRouterProvider are raw, so a wrong element type surfaces only as a ClassCastException in
     * get().
     */
    public ProductDetailEditPriceViewModelProvider(EmptyStateDependencyFactory editPriceParamsProvider, ProductsComponent.GetCommonAttrInfoUseCaseProvider productDataProvider, dagger.internal.Provider getProductByIdUseCaseProvider, ProductsComponent.ExternalRouterProvider mainRouterProvider, dagger.internal.Provider flowRouterProvider, ProductsComponent.FormDraftProvider priceInfoProvider, BottomSheetFactory getEditPriceInfoUseCaseProvider, ProductsComponent.InfoDraftProvider priceInfoRepositoryProvider, ProductsComponent.CurrencyFormatterProvider priceFormatterProvider, ProductsComponent.AuthSessionProvider uiEventsProvider, ProductsComponent.AuthStateHolderProvider errorProvider, ProductsComponent.ListenerRegistryProvider analyticsProvider, dagger.internal.Provider rootRouterProvider) {
        this.editPriceParamsProvider = editPriceParamsProvider;
        this.productDataProvider = productDataProvider;
        this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.flowRouterProvider = flowRouterProvider;
        this.priceInfoProvider = priceInfoProvider;
        this.getEditPriceInfoUseCaseProvider = getEditPriceInfoUseCaseProvider;
        this.priceInfoRepositoryProvider = priceInfoRepositoryProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.uiEventsProvider = uiEventsProvider;
        this.errorProvider = errorProvider;
        this.analyticsProvider = analyticsProvider;
        this.rootRouterProvider = rootRouterProvider;
    }

    @Override
    public Object get() {
        // Each call creates a new view model. Whether the dependencies are shared between calls
        // depends on the providers passed in.
        ProductDetailEditPriceViewModel productDetailEditPriceViewModel = new ProductDetailEditPriceViewModel(this.editPriceParamsProvider.get(), this.productDataProvider.get(), this.getProductByIdUseCaseProvider.get(), this.mainRouterProvider.get(), this.flowRouterProvider.get(), this.priceInfoProvider.get(), this.getEditPriceInfoUseCaseProvider.get(), this.priceInfoRepositoryProvider.get(), this.priceFormatterProvider.get());
        // The four fields are assigned after the constructor returns, so the view model cannot use
        // them during its own construction.
        productDetailEditPriceViewModel.screenAuthenticator = this.uiEventsProvider.get();
        productDetailEditPriceViewModel.authStateRepository = this.errorProvider.get();
        productDetailEditPriceViewModel.authObservable = this.analyticsProvider.get();
        productDetailEditPriceViewModel.screenRouter = this.rootRouterProvider.get();
        return productDetailEditPriceViewModel;
    }
}
