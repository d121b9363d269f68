/*
 * Assembles a ProductsViewModel on each get() call from twenty-two providers. Eighteen go straight
 * into its constructor in field order, and four more set the auth session, auth state holder,
 * listener registry and screen router fields afterwards. One of the eighteen, the pagination
 * provider, is not a parameter of this factory; it is fixed to the shared ProviderFactory
 * singleton. Field names often differ from what they supply, so each field's generic type is the
 * guide.
 */
package ru.renlero.seller.products.list.productList.presentation;

import dagger.internal.Factory;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.product.view.VatRatesAware;
import app.productformat.ProductFormatter;
import auth.state.AccountRepository;
import auth.state.AuthStateHolder;
import dagger.internal.Provider;
import pagination.PaginationReducer;
import pagination.ProviderFactory;
import productitems.ProductItem;
import products.ProductsComponent;
import products.view.PriceColorIndexView;
import products.view.ProductAttributesView;
import products.view.ProductEditRepository;
import productusecases.ArchiveProductUseCase;
import productusecases.GetLimitCreateProductUseCase;
import productusecases.GetProductCategoryTreeUseCase;
import productusecases.ProductDetailSettings;
import repositories.ProductsRepositoryHolderProvider;
import ru.renlero.android.messenger.blocks.alert.ProductFormatterProvider;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.GetProductQuantityStatusesUseCaseProvider;
import ru.renlero.android.messenger.framework.domain.usecases.GetProductsUseCaseProvider;
import ru.renlero.seller.products.list.productList.domain.usecase.GetProductQuantityStatusesUseCase;
import ru.renlero.seller.products.list.productList.domain.usecase.GetProductsUseCase;
import ru.renlero.seller.products.list.productList.domain.usecase.ProductsRepositoryHolder;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ui.pickradiogroup.PickRadioGroupListener;

public final class ProductListViewModelFactory implements Factory {
    /**
     * Go by type: routerProvider yields an ExternalRouter, filterProvider an
     * ArchiveProductUseCase, searchProvider a VatRatesAware and sessionProvider a ViewEventBus.
     */
    public final Provider<ExternalRouter> routerProvider;
    public final Provider<ArchiveProductUseCase> filterProvider;
    public final Provider<VatRatesAware> searchProvider;
    public final Provider<ViewEventBus> sessionProvider;
    /**
     * statusProvider yields a GetLimitCreateProductUseCase and quantityProvider a
     * GetProductCategoryTreeUseCase; quantityStatusesUseCase and productsUseCase match their
     * names.
     */
    public final Provider<GetLimitCreateProductUseCase> statusProvider;
    public final Provider<GetProductCategoryTreeUseCase> quantityProvider;
    public final Provider<GetProductQuantityStatusesUseCase> quantityStatusesUseCase;
    public final Provider<GetProductsUseCase> productsUseCase;
    /**
     * The caller does not supply this one: it is always the ProviderFactory singleton assigned in
     * the constructor.
     */
    public final Provider<PaginationReducer<ProductItem>> pagingProvider;
    /**
     * sortProvider yields a ProductsRepositoryHolder, countProvider a PriceColorIndexView,
     * alertProvider a ProductFormatter, exportProvider a ProductAttributesView, importProvider a
     * ProductEditRepository and selectionProvider ProductDetailSettings.
     */
    public final Provider<ProductsRepositoryHolder> sortProvider;
    public final Provider<PriceColorIndexView> countProvider;
    public final Provider<ProductFormatter> alertProvider;
    public final Provider<ProductAttributesView> exportProvider;
    public final Provider<ProductEditRepository> importProvider;
    public final Provider<ProductDetailSettings> selectionProvider;
    /**
     * There are two ScreenRouter providers. navigationRouter is the constructor's sixteenth
     * argument, and routerProvider2 fills the screenRouter field after construction; swapping them
     * would still compile.
     */
    public final Provider<ScreenRouter> navigationRouter;
    /**
     * analyticsProvider yields a PickRadioGroupListener and summaryProvider an AccountRepository.
     */
    public final Provider<PickRadioGroupListener> analyticsProvider;
    public final Provider<AccountRepository> summaryProvider;
    public final Provider<AuthSession> errorHandler;
    public final Provider<AuthStateHolder> loadingProvider;
    public final Provider<ListenerRegistry> messageProvider;
    public final Provider<ScreenRouter> routerProvider2;

    /**
     * The first six parameters are raw Provider, assigned to typed fields without a compile-time
     * check of their element type; the rest use component-specific provider classes. Twenty-one
     * parameters fill twenty-one fields, and the twenty-second comes from the singleton below.
     */
    public ProductListViewModelFactory(Provider externalRouterProvider, Provider archiveProductUseCaseProvider, Provider vatRatesAwareProvider, Provider viewEventBusProvider, Provider getLimitCreateProductUseCaseProvider, Provider getProductCategoryTreeUseCaseProvider,
            GetProductQuantityStatusesUseCaseProvider getProductQuantityStatusesUseCaseProvider,
            GetProductsUseCaseProvider getProductsUseCaseProvider, ProductsRepositoryHolderProvider productsRepositoryHolderProvider, ProductsComponent.PriceColorIndexViewProvider priceColorIndexViewProvider,
            ProductFormatterProvider productFormatterProvider, ProductsComponent.ProductAttributesViewProvider productAttributesViewProvider, ProductsComponent.ProductEditRepositoryProvider productEditRepositoryProvider, ProductsComponent.ProductDetailSettingsProvider productDetailSettingsProvider, ProductsComponent.ScreenRouterProvider screenRouterProvider,
            ProductsComponent.PickRadioGroupListenerProvider pickRadioGroupListenerProvider, ProductsComponent.AccountRepositoryProvider accountRepositoryProvider, ProductsComponent.AuthSessionProvider authSessionProvider, ProductsComponent.AuthStateHolderProvider authStateHolderProvider, ProductsComponent.ListenerRegistryProvider listenerRegistryProvider, ProductsComponent.ScreenRouterProvider flowScreenRouterProvider) {
        // Taken from ProviderFactory.SingletonHolder, so every factory instance shares the same
        // pagination provider object.
        ProviderFactory providerFactory = ProviderFactory.SingletonHolder.INSTANCE;
        this.routerProvider = externalRouterProvider;
        this.filterProvider = archiveProductUseCaseProvider;
        this.searchProvider = vatRatesAwareProvider;
        this.sessionProvider = viewEventBusProvider;
        this.statusProvider = getLimitCreateProductUseCaseProvider;
        this.quantityProvider = getProductCategoryTreeUseCaseProvider;
        this.quantityStatusesUseCase = getProductQuantityStatusesUseCaseProvider;
        this.productsUseCase = getProductsUseCaseProvider;
        this.pagingProvider = providerFactory;
        this.sortProvider = productsRepositoryHolderProvider;
        this.countProvider = priceColorIndexViewProvider;
        this.alertProvider = productFormatterProvider;
        this.exportProvider = productAttributesViewProvider;
        this.importProvider = productEditRepositoryProvider;
        this.selectionProvider = productDetailSettingsProvider;
        this.navigationRouter = screenRouterProvider;
        this.analyticsProvider = pickRadioGroupListenerProvider;
        this.summaryProvider = accountRepositoryProvider;
        this.errorHandler = authSessionProvider;
        this.loadingProvider = authStateHolderProvider;
        this.messageProvider = listenerRegistryProvider;
        this.routerProvider2 = flowScreenRouterProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow ProductsViewModel's parameter order, which matches the field
        // declaration order from routerProvider to summaryProvider. Each provider's get() is
        // called exactly once per view model built.
        ProductsViewModel productsViewModel = new ProductsViewModel(this.routerProvider.get(), this.filterProvider.get(), this.searchProvider.get(), this.sessionProvider.get(), this.statusProvider.get(), this.quantityProvider.get(), this.quantityStatusesUseCase.get(), this.productsUseCase.get(), this.pagingProvider.get(), this.sortProvider.get(), this.countProvider.get(), this.alertProvider.get(), this.exportProvider.get(), this.importProvider.get(), this.selectionProvider.get(), this.navigationRouter.get(), this.analyticsProvider.get(), this.summaryProvider.get());
        // The remaining four values are assigned only after the constructor returns, so they are
        // unset while it runs. errorHandler yields the AuthSession, loadingProvider the
        // AuthStateHolder and messageProvider the ListenerRegistry.
        productsViewModel.authSession = this.errorHandler.get();
        productsViewModel.authStateHolder = this.loadingProvider.get();
        productsViewModel.listenerRegistry = this.messageProvider.get();
        productsViewModel.screenRouter = this.routerProvider2.get();
        return productsViewModel;
    }
}
