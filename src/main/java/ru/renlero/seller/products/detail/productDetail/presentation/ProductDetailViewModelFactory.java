/*
 * Builds a ProductDetailViewModel for dependency injection. The constructor stores twenty-two
 * injected providers plus one fixed provider. Each get() call resolves them and assembles a new
 * view model. Nineteen providers feed the view model's constructor in field-declaration order,
 * with the fixed ProductDetailSourceFactory instance supplying the thirteenth argument. The
 * remaining four are resolved afterwards and assigned to the view model's session, auth-state,
 * listener and screen-router fields. The constructor takes raw providers, so the compiler cannot
 * catch a swapped argument and their positional order must match the fields exactly.
 */
package ru.renlero.seller.products.detail.productDetail.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.clearable.ClearableHolder;
import app.draft.FormDraft;
import app.draft.InfoDraft;
import app.product.view.BarcodeAware;
import app.product.view.CategoryAware;
import app.product.view.VatRatesAware;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import usecases.ArchiveProductUseCase;
import usecases.GetLimitCreateProductUseCase;
import usecases.GetProductCategoryUseCase;
import usecases.ProductDetailSettings;
import source.ProductDetailSource;
import source.ProductDetailSourceFactory;
import media.MediaCallback;
import products.detail.state.AttributeErrorsState;
import products.detail.state.StringListState;
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductByIdUseCase;
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductBySkuUseCase;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class ProductDetailViewModelFactory implements Factory {
    /**
     * Each provider is identified by its type argument, not its name; for example,
     * productDetailAnalytics yields an ArchiveProductUseCase and productDetailRepository yields a
     * GetProductCategoryUseCase.
     */
    public final dagger.internal.Provider<ExternalRouter> navigationRouter;
    public final dagger.internal.Provider<ArchiveProductUseCase> productDetailAnalytics;
    public final dagger.internal.Provider<AttributeErrorsState> productDetailMapper;
    public final dagger.internal.Provider<BarcodeAware> productDetailResources;
    public final dagger.internal.Provider<CategoryAware> productDetailTracker;
    public final dagger.internal.Provider<ClearableHolder> productDetailFormatter;
    public final dagger.internal.Provider<VatRatesAware> productDetailState;
    public final dagger.internal.Provider<FormDraft> productDetailScheduler;
    public final dagger.internal.Provider<ViewEventBus> appConfig;
    public final dagger.internal.Provider<GetProductByIdUseCase> getProductByIdUseCase;
    public final dagger.internal.Provider<GetProductBySkuUseCase> getProductBySkuUseCase;
    public final dagger.internal.Provider<GetProductCategoryUseCase> productDetailRepository;
    /**
     * This provider is not taken from the constructor and is always the singleton
     * ProductDetailSourceFactory instance, which is why there are 22 constructor parameters for 23
     * provider fields.
     */
    public final dagger.internal.Provider<ProductDetailSource> productDetailSource;
    public final dagger.internal.Provider<ProductDetailSettings> productDetailSettings;
    public final dagger.internal.Provider<ScreenRouter> productDetailDialogRouter;
    public final dagger.internal.Provider<MediaCallback> productDetailNotifier;
    public final dagger.internal.Provider<StringListState> productDetailCache;
    public final dagger.internal.Provider<GetLimitCreateProductUseCase> productDetailValidator;
    public final dagger.internal.Provider<InfoDraft> productDetailPresenterHelper;
    public final dagger.internal.Provider<AuthSession> productDetailMessageBus;
    public final dagger.internal.Provider<AuthStateHolder> productDetailErrorHandler;
    public final dagger.internal.Provider<ListenerRegistry> productDetailLoader;
    public final dagger.internal.Provider<ScreenRouter> productDetailRouter;

    /**
     * Parameters map by position: provider to provider12 fill navigationRouter through
     * productDetailRepository, then provider13 skips productDetailSource and fills
     * productDetailSettings, continuing to provider22 for productDetailRouter.
     */
    public ProductDetailViewModelFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8, dagger.internal.Provider provider9, dagger.internal.Provider provider10, dagger.internal.Provider provider11, dagger.internal.Provider provider12, dagger.internal.Provider provider13, dagger.internal.Provider provider14, dagger.internal.Provider provider15, dagger.internal.Provider provider16, dagger.internal.Provider provider17, dagger.internal.Provider provider18, dagger.internal.Provider provider19, dagger.internal.Provider provider20, dagger.internal.Provider provider21, dagger.internal.Provider provider22) {
        ProductDetailSourceFactory productDetailSourceFactory = ProductDetailSourceFactory.InstanceHolder.INSTANCE;
        this.productDetailSource = productDetailSourceFactory;
        // Raw providers are stored into typed fields unchecked, so a provider of the wrong type
        // only fails as a ClassCastException when get() hands its value to the view model.
        this.navigationRouter = provider;
        this.productDetailAnalytics = provider2;
        this.productDetailMapper = provider3;
        this.productDetailResources = provider4;
        this.productDetailTracker = provider5;
        this.productDetailFormatter = provider6;
        this.productDetailState = provider7;
        this.productDetailScheduler = provider8;
        this.appConfig = provider9;
        this.getProductByIdUseCase = provider10;
        this.getProductBySkuUseCase = provider11;
        this.productDetailRepository = provider12;
        this.productDetailSettings = provider13;
        this.productDetailDialogRouter = provider14;
        this.productDetailNotifier = provider15;
        this.productDetailCache = provider16;
        this.productDetailValidator = provider17;
        this.productDetailPresenterHelper = provider18;
        this.productDetailMessageBus = provider19;
        this.productDetailErrorHandler = provider20;
        this.productDetailLoader = provider21;
        this.productDetailRouter = provider22;
    }

    @Override
    public final Object get() {
        // Arguments are resolved left to right, with productDetailSource.get() in thirteenth place
        // between productDetailRepository and productDetailSettings; the last four providers are
        // not passed here.
        ProductDetailViewModel productDetailViewModel = new ProductDetailViewModel(this.navigationRouter.get(), this.productDetailAnalytics.get(), this.productDetailMapper.get(), this.productDetailResources.get(), this.productDetailTracker.get(), this.productDetailFormatter.get(), this.productDetailState.get(), this.productDetailScheduler.get(), this.appConfig.get(), this.getProductByIdUseCase.get(), this.getProductBySkuUseCase.get(), this.productDetailRepository.get(), this.productDetailSource.get(), this.productDetailSettings.get(), this.productDetailDialogRouter.get(), this.productDetailNotifier.get(), this.productDetailCache.get(), this.productDetailValidator.get(), this.productDetailPresenterHelper.get());
        // These four members are assigned only after the constructor returns, so they hold no
        // injected value while the ProductDetailViewModel constructor runs.
        productDetailViewModel.screenAuthenticator = this.productDetailMessageBus.get();
        productDetailViewModel.authStateRepository = this.productDetailErrorHandler.get();
        productDetailViewModel.authObservable = this.productDetailLoader.get();
        productDetailViewModel.screenRouter = this.productDetailRouter.get();
        // Every call returns a new view model, and the factory keeps no reference to it.
        return productDetailViewModel;
    }
}
