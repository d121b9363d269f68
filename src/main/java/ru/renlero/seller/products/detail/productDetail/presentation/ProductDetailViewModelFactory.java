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

/**
 * Builds a new ProductDetailViewModel on every get() call. It uses twenty-two injected sources
 * plus the shared ProductDetailSourceFactory instance.
 */
public final class ProductDetailViewModelFactory implements Factory {
    public final rc.a_2<ExternalRouter> navigationRouter;
    public final rc.a_2<ArchiveProductUseCase> productDetailAnalytics;
    public final rc.a_2<AttributeErrorsState> productDetailMapper;
    public final rc.a_2<BarcodeAware> productDetailResources;
    public final rc.a_2<CategoryAware> productDetailTracker;
    public final rc.a_2<ClearableHolder> productDetailFormatter;
    public final rc.a_2<VatRatesAware> productDetailState;
    public final rc.a_2<FormDraft> productDetailScheduler;
    public final rc.a_2<ViewEventBus> appConfig;
    public final rc.a_2<GetProductByIdUseCase> getProductByIdUseCase;
    public final rc.a_2<GetProductBySkuUseCase> getProductBySkuUseCase;
    public final rc.a_2<GetProductCategoryUseCase> productDetailRepository;
    public final rc.a_2<ProductDetailSource> productDetailSource;
    public final rc.a_2<ProductDetailSettings> productDetailSettings;
    /**
     * This ScreenRouter source goes to the constructor. A second ScreenRouter source,
     * productDetailRouter, fills the screenRouter field, so keep the two apart when rewiring.
     */
    public final rc.a_2<ScreenRouter> productDetailDialogRouter;
    public final rc.a_2<MediaCallback> productDetailNotifier;
    public final rc.a_2<StringListState> productDetailCache;
    public final rc.a_2<GetLimitCreateProductUseCase> productDetailValidator;
    public final rc.a_2<InfoDraft> productDetailPresenterHelper;
    public final rc.a_2<AuthSession> productDetailMessageBus;
    public final rc.a_2<AuthStateHolder> productDetailErrorHandler;
    public final rc.a_2<ListenerRegistry> productDetailLoader;
    public final rc.a_2<ScreenRouter> productDetailRouter;

    /**
     * Arguments map to fields by position, and the raw parameter types are not checked. A swapped
     * pair still compiles but fails with a ClassCastException when get() runs.
     */
    public ProductDetailViewModelFactory(rc.a_2 provider, rc.a_2 provider2, rc.a_2 provider3, rc.a_2 provider4, rc.a_2 provider5, rc.a_2 provider6, rc.a_2 provider7, rc.a_2 provider8, rc.a_2 provider9, rc.a_2 provider10, rc.a_2 provider11, rc.a_2 provider12, rc.a_2 provider13, rc.a_2 provider14, rc.a_2 provider15, rc.a_2 provider16, rc.a_2 provider17, rc.a_2 provider18, rc.a_2 provider19, rc.a_2 provider20, rc.a_2 provider21, rc.a_2 provider22) {
        // The source is not a constructor argument. Every instance of this factory reads it
        // through the same singleton factory.
        ProductDetailSourceFactory productDetailSourceFactory = ProductDetailSourceFactory.InstanceHolder.INSTANCE;
        this.productDetailSource = productDetailSourceFactory;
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
        // Only the first nineteen dependencies go through the constructor, in the constructor's
        // declared order. The source's get() is called on every build, so each view model gets
        // whatever that factory returns for that call.
        ProductDetailViewModel productDetailViewModel = new ProductDetailViewModel(this.navigationRouter.get(), this.productDetailAnalytics.get(), this.productDetailMapper.get(), this.productDetailResources.get(), this.productDetailTracker.get(), this.productDetailFormatter.get(), this.productDetailState.get(), this.productDetailScheduler.get(), this.appConfig.get(), this.getProductByIdUseCase.get(), this.getProductBySkuUseCase.get(), this.productDetailRepository.get(), this.productDetailSource.get(), this.productDetailSettings.get(), this.productDetailDialogRouter.get(), this.productDetailNotifier.get(), this.productDetailCache.get(), this.productDetailValidator.get(), this.productDetailPresenterHelper.get());
        // These four are assigned after construction, so they are still unset while the
        // ProductDetailViewModel constructor runs.
        productDetailViewModel.screenAuthenticator = this.productDetailMessageBus.get();
        productDetailViewModel.authStateRepository = this.productDetailErrorHandler.get();
        productDetailViewModel.authObservable = this.productDetailLoader.get();
        productDetailViewModel.screenRouter = this.productDetailRouter.get();
        return productDetailViewModel;
    }
}
