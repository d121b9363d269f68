/*
 * Assembles the object graph behind eight product-screen ViewModels and exposes them as a map
 * keyed by ViewModel class. Small nested Provider wrappers each forward get() to one getter on a
 * parent component and reject a null result. Four of them (screen router, auth session, auth state
 * holder, listener registry) read CoreComponent and the rest read AppComponent. The constructor
 * builds those wrappers, a memoized API provider and a chain of mapper factories, then hands them
 * to eight ViewModel factories stored in public fields. getViewModelProviders reads those fields,
 * so it must run after construction, and each call starts a new map builder.
 */
package di.component2;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import component.ComponentBase;
import core.di.CoreComponent;
import dagger.internal.DoubleCheck;
import defaults.DefaultModule;
import dagger.internal.Provider;
import kotlinx.coroutines.sync.CommonHelpers;
import pricing.PricingFactory;
import pricing.PricingModule;
import product.detail.mapping.AlertFactory;
import product.detail.mapping.HolderFactory;
import product.detail.mapping.ItemFactory;
import product.detail.mapping.ItemMapperFactory;
import retrofit2.Retrofit;
import warehouse.WarehouseProvider;

import java.util.Map;

import ru.renlero.android.messenger.blocks.alert.AlertBlockFactory;
import ru.renlero.android.messenger.blocks.cell.CellDependencyFactory;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorBottomSheetFactory;
import ru.renlero.android.messenger.framework.data.FrameworkDataProvider;
import ru.renlero.android.messenger.framework.data.remote.mapper.UseCaseSwitchingProvider;
import ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CampaignFirstStepFactory;
import ru.renlero.seller.evdaLia.core.repository.ModuleProviderFactory;
import ru.renlero.seller.evdaLia.promotionInfo.PromotionInfoSwitchingProvider;
import ru.renlero.seller.common.webview.presentation.ViewModelFactory;
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModelFactory;
import ru.renlero.seller.dashboard.common.data.repository.DashboardProviderFactory;
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl;
import ru.renlero.seller.products.common.domain.usecase.CategoryUseCase;
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCaseImpl;
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryUseCaseImpl;
import ru.renlero.seller.products.common.domain.usecase.ProductPriceUseCase;
import ru.renlero.seller.products.common.domain.usecase.ProductsUseCase;
import ru.renlero.seller.products.detail.commission.presentation.CommissionViewModel;
import ru.renlero.seller.products.detail.common.ProductDetailApi;
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversViewModel;
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewModel;
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewModelProvider;
import ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog.EditPriceDialogViewModel;
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewModel;
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel;
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModelFactory;
import ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog.AttributeErrorsViewModel;
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionViewModel;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.NetworkComponent;
import app.draft.FormDraft;
import app.draft.InfoDraft;
import app.product.view.BarcodeAware;
import app.product.view.CategoryAware;
import app.product.view.VatRatesAware;
import app.money.MoneyFactory;
import app.auth.ListenerRegistry;
import app.auth.AuthSession;
import auth.state.AuthStateHolder;
import app.products.barcodes.BarcodeResponseMapperImpl;
import app.products.barcodes.PriceColorIndexMapperImpl;
import app.dialogs.data.CommonDialogsDataStore;
import commondialogs.CommonDialogsDataSource;
import commondialogs.CommonDialogsStorageWriter;
import carousel.MediaCarouselStore;
import flag.FlagPair;
import text.parsing.PriceFormatter;
import text.parsing.YoutubeUrlParser;
import app.clearable.ClearableHolder;
import products.detail.state.AttributeErrorsState;
import products.detail.state.StringListState;
import products.detail.di.ProductDetailApiFactory;
import products.di.AppComponent;

/**
 * Implements ComponentBase through getViewModelProviders. The eight ViewModel factory fields are
 * public and non-final, so the map gets whatever they hold at the moment it is built, not
 * necessarily what the constructor stored.
 */
public final class ProductsComponent implements ComponentBase {
    /**
     * Memoized by DoubleCheck in the constructor, so every get() after the first returns the same
     * ProductDetailApi instance. It is kept as a field for outside access but is not entered in
     * the ViewModel map.
     */
    public Provider<ProductDetailApi> productDetailApiProvider;
    /**
     * Registered in getViewModelProviders under EditLeftoversViewModel. It receives the widest mix
     * of inputs, including the common-dialogs writer, data store and data source and the flag pair
     * wrappers, which no other factory here gets.
     */
    public CampaignFirstStepFactory firstStepViewModelProvider;
    /**
     * Registered under EditPriceDialogViewModel. It is built only from the screen router wrapper
     * and the auth session, auth state holder and listener registry wrappers, plus a trailing
     * integer.
     */
    public DashboardProviderFactory dashboardRepositoryProvider;
    /**
     * Registered under ProductDetailEditPriceViewModel. It takes the price use case, the
     * recommended-price and bottom-sheet mappers, both draft wrappers and the price formatter, and
     * it gets no trailing integer.
     */
    public ProductDetailEditPriceViewModelProvider editPriceViewModelProvider;
    /**
     * Registered under AttributeErrorsViewModel. Its attribute-errors state wrapper is the same
     * instance later given to the product-detail factory.
     */
    public TelegramDialogViewModelFactory telegramDialogViewModelProvider;
    /**
     * Registered under StatusDescriptionViewModel. Its string-list state wrapper is the same
     * instance later given to the product-detail factory.
     */
    public ModuleProviderFactory campaignRepositoryProvider;
    /**
     * Registered under ProductDetailViewModel. With 22 constructor arguments it is the largest
     * factory here, and like the edit-price factory it takes no trailing integer.
     */
    public ProductDetailViewModelFactory productDetailViewModelProvider;
    /**
     * Registered under CommissionViewModel. Its mapper input is the cell-dependency factory built
     * over the framework-data provider and the shared switching provider.
     */
    public ViewModelFactory commissionViewModelProvider;
    /**
     * Registered under MarketingPriceDialogViewModel. Apart from the shared router and auth
     * wrappers, its only input is the info draft wrapper.
     */
    public PromotionInfoSwitchingProvider promotionInfoViewModelProvider;

    /**
     * Calls AppComponent.getNetworkComponent on every get(), with no caching in the wrapper.
     * Together with the Retrofit builder wrapper, it feeds only the ProductDetailApiFactory.
     */
    public static final class NetworkServiceProvider implements Provider {
        public final AppComponent component;

        public NetworkServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            NetworkComponent networkComponent = this.component.getNetworkComponent();
            // Dagger's checkNotNullFromComponent throws NullPointerException on a null result. A
            // parent component that returns null therefore fails at this get() rather than later
            // inside a consumer. Every wrapper below repeats the same check.
            Preconditions.checkNotNullFromComponent(networkComponent);
            return networkComponent;
        }
    }

    /**
     * Forwards to getRetrofitBuilder in the same way. Its only use is as the third input of
     * ProductDetailApiFactory, next to the network component wrapper.
     */
    public static final class RetrofitBuilderProvider implements Provider {
        public final AppComponent component;

        public RetrofitBuilderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Retrofit.Builder retrofitBuilder = this.component.getRetrofitBuilder();
            Preconditions.checkNotNullFromComponent(retrofitBuilder);
            return retrofitBuilder;
        }
    }

    /**
     * Forwards to getProductsRepository. Its single use is as the first input of the
     * repository-backed AlertBlockFactory.
     */
    public static final class ProductsRepositoryProvider implements Provider {
        public final AppComponent component;

        public ProductsRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ProductsRepositoryImpl productsRepository = this.component.getProductsRepository();
            Preconditions.checkNotNullFromComponent(productsRepository);
            return productsRepository;
        }
    }

    /**
     * One instance of this wrapper is shared by the holder, alert-block, alert, pricing and
     * framework-data factories. All of them therefore read the money factory through the same
     * AppComponent getter.
     */
    public static final class MoneyFactoryProvider implements Provider {
        public final AppComponent component;

        public MoneyFactoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            MoneyFactory moneyFactory = this.component.getMoneyFactory();
            Preconditions.checkNotNullFromComponent(moneyFactory);
            return moneyFactory;
        }
    }

    /**
     * Used only by the first AlertBlockFactory, alongside the money factory wrapper.
     */
    public static final class PriceColorIndexMapperProvider implements Provider {
        public final AppComponent component;

        public PriceColorIndexMapperProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PriceColorIndexMapperImpl priceColorIndexMapper = this.component.getPriceColorIndexMapper();
            Preconditions.checkNotNullFromComponent(priceColorIndexMapper);
            return priceColorIndexMapper;
        }
    }

    /**
     * Used only by ItemMapperFactory, as its third input.
     */
    public static final class BarcodeResponseMapperProvider implements Provider {
        public final AppComponent component;

        public BarcodeResponseMapperProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            BarcodeResponseMapperImpl barcodeResponseMapper = this.component.getBarcodeResponseMapper();
            Preconditions.checkNotNullFromComponent(barcodeResponseMapper);
            return barcodeResponseMapper;
        }
    }

    /**
     * Used only by ItemFactory, whose result in turn feeds ItemMapperFactory.
     */
    public static final class YoutubeUrlParserProvider implements Provider {
        public final AppComponent component;

        public YoutubeUrlParserProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            YoutubeUrlParser youtubeUrlParser = this.component.getYoutubeUrlParser();
            Preconditions.checkNotNullFromComponent(youtubeUrlParser);
            return youtubeUrlParser;
        }
    }

    /**
     * Reads CoreComponent. The one instance built in the constructor is passed twice to each of
     * the eight ViewModel factories: once among their specific inputs, and again right after the
     * listener registry wrapper.
     */
    public static final class ScreenRouterProvider implements Provider {
        public final CoreComponent component;

        public ScreenRouterProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ScreenRouter screenRouter = this.component.getScreenRouter();
            Preconditions.checkNotNullFromComponent(screenRouter);
            return screenRouter;
        }
    }

    /**
     * Forwards to getClearableHolder. It is given to the first-step and product-detail factories.
     */
    public static final class ClearableHolderProvider implements Provider {
        public final AppComponent component;

        public ClearableHolderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ClearableHolder clearableHolder = this.component.getClearableHolder();
            Preconditions.checkNotNullFromComponent(clearableHolder);
            return clearableHolder;
        }
    }

    /**
     * This writer, and the data store, flag pair and data source wrappers below, are passed only
     * to the first-step factory.
     */
    public static final class CommonDialogsStorageWriterProvider implements Provider {
        public final AppComponent component;

        public CommonDialogsStorageWriterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CommonDialogsStorageWriter storageWriter = this.component.getCommonDialogsStorageWriter();
            Preconditions.checkNotNullFromComponent(storageWriter);
            return storageWriter;
        }
    }

    public static final class CommonDialogsDataStoreProvider implements Provider {
        public final AppComponent component;

        public CommonDialogsDataStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CommonDialogsDataStore dataStore = this.component.getCommonDialogsDataStore();
            Preconditions.checkNotNullFromComponent(dataStore);
            return dataStore;
        }
    }

    public static final class FlagPairProvider implements Provider {
        public final AppComponent component;

        public FlagPairProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            FlagPair flagPair = this.component.getFlagPair();
            Preconditions.checkNotNullFromComponent(flagPair);
            return flagPair;
        }
    }

    public static final class CommonDialogsDataSourceProvider implements Provider {
        public final AppComponent component;

        public CommonDialogsDataSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CommonDialogsDataSource dataSource = this.component.getCommonDialogsDataSource();
            Preconditions.checkNotNullFromComponent(dataSource);
            return dataSource;
        }
    }

    /**
     * Reads CoreComponent. Together with the auth state holder and listener registry wrappers, it
     * is passed to all eight ViewModel factories, always in the order session, state holder,
     * registry.
     */
    public static final class AuthSessionProvider implements Provider {
        public final CoreComponent component;

        public AuthSessionProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AuthSession authSession = this.component.getAuthSession();
            Preconditions.checkNotNullFromComponent(authSession);
            return authSession;
        }
    }

    public static final class AuthStateHolderProvider implements Provider {
        public final CoreComponent component;

        public AuthStateHolderProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AuthStateHolder authStateHolder = this.component.getAuthStateHolder();
            Preconditions.checkNotNullFromComponent(authStateHolder);
            return authStateHolder;
        }
    }

    public static final class ListenerRegistryProvider implements Provider {
        public final CoreComponent component;

        public ListenerRegistryProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ListenerRegistry listenerRegistry = this.component.getListenerRegistry();
            Preconditions.checkNotNullFromComponent(listenerRegistry);
            return listenerRegistry;
        }
    }

    /**
     * This wrapper and the barcode, category, VAT-rate and view-event-bus wrappers below serve
     * only the product-detail factory.
     */
    public static final class ProductsUseCaseProvider implements Provider {
        public final AppComponent component;

        public ProductsUseCaseProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ProductsUseCase productsUseCase = this.component.getProductsUseCase();
            Preconditions.checkNotNullFromComponent(productsUseCase);
            return productsUseCase;
        }
    }

    public static final class BarcodeAwareProvider implements Provider {
        public final AppComponent component;

        public BarcodeAwareProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            BarcodeAware barcodeAware = this.component.getBarcodeAware();
            Preconditions.checkNotNullFromComponent(barcodeAware);
            return barcodeAware;
        }
    }

    public static final class CategoryAwareProvider implements Provider {
        public final AppComponent component;

        public CategoryAwareProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CategoryAware categoryAware = this.component.getCategoryAware();
            Preconditions.checkNotNullFromComponent(categoryAware);
            return categoryAware;
        }
    }

    public static final class VatRatesAwareProvider implements Provider {
        public final AppComponent component;

        public VatRatesAwareProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            VatRatesAware vatRatesAware = this.component.getVatRatesAware();
            Preconditions.checkNotNullFromComponent(vatRatesAware);
            return vatRatesAware;
        }
    }

    public static final class ViewEventBusProvider implements Provider {
        public final AppComponent component;

        public ViewEventBusProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ViewEventBus viewEventBus = this.component.getViewEventBus();
            Preconditions.checkNotNullFromComponent(viewEventBus);
            return viewEventBus;
        }
    }

    /**
     * Shared by the factories registered for ProductDetailEditPriceViewModel,
     * StatusDescriptionViewModel, ProductDetailViewModel and CommissionViewModel.
     */
    public static final class ExternalRouterProvider implements Provider {
        public final AppComponent component;

        public ExternalRouterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ExternalRouter externalRouter = this.component.getExternalRouter();
            Preconditions.checkNotNullFromComponent(externalRouter);
            return externalRouter;
        }
    }

    /**
     * Calls getProductCategoryUseCase and returns the GetProductCategoryUseCaseImpl.
     * GetProductCategoryUseCaseProvider, below, calls getCategoryUseCase instead. The
     * product-detail factory takes this one first and that one second.
     */
    public static final class GetProductCategoryImplProvider implements Provider {
        public final AppComponent component;

        public GetProductCategoryImplProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetProductCategoryUseCaseImpl getProductCategoryImplProvider = this.component.getProductCategoryUseCase();
            Preconditions.checkNotNullFromComponent(getProductCategoryImplProvider);
            return getProductCategoryImplProvider;
        }
    }

    public static final class GetProductCategoryUseCaseProvider implements Provider {
        public final AppComponent component;

        public GetProductCategoryUseCaseProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CategoryUseCase getProductCategoryUseCaseProvider = this.component.getCategoryUseCase();
            Preconditions.checkNotNullFromComponent(getProductCategoryUseCaseProvider);
            return getProductCategoryUseCaseProvider;
        }
    }

    /**
     * Used only by the edit-price factory.
     */
    public static final class ProductPriceUseCaseProvider implements Provider {
        public final AppComponent component;

        public ProductPriceUseCaseProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ProductPriceUseCase productPriceUseCase = this.component.getProductPriceUseCase();
            Preconditions.checkNotNullFromComponent(productPriceUseCase);
            return productPriceUseCase;
        }
    }

    /**
     * Shared by the edit-price and product-detail factories.
     */
    public static final class FormDraftProvider implements Provider {
        public final AppComponent component;

        public FormDraftProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            FormDraft formDraft = this.component.getFormDraft();
            Preconditions.checkNotNullFromComponent(formDraft);
            return formDraft;
        }
    }

    /**
     * Shared by the edit-price, product-detail and promotion-info factories.
     */
    public static final class InfoDraftProvider implements Provider {
        public final AppComponent component;

        public InfoDraftProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            InfoDraft infoDraft = this.component.getInfoDraft();
            Preconditions.checkNotNullFromComponent(infoDraft);
            return infoDraft;
        }
    }

    /**
     * Used only by the edit-price factory.
     */
    public static final class PriceFormatterProvider implements Provider {
        public final AppComponent component;

        public PriceFormatterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PriceFormatter priceFormatter = this.component.getPriceFormatter();
            Preconditions.checkNotNullFromComponent(priceFormatter);
            return priceFormatter;
        }
    }

    /**
     * One instance serves both the attribute-errors factory and the product-detail factory.
     */
    public static final class AttributeErrorsStateProvider implements Provider {
        public final AppComponent component;

        public AttributeErrorsStateProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AttributeErrorsState attributeErrorsState = this.component.getAttributeErrorsState();
            Preconditions.checkNotNullFromComponent(attributeErrorsState);
            return attributeErrorsState;
        }
    }

    /**
     * One instance serves both the status-description factory and the product-detail factory.
     */
    public static final class StringListStateProvider implements Provider {
        public final AppComponent component;

        public StringListStateProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            StringListState stringListState = this.component.getStringListState();
            Preconditions.checkNotNullFromComponent(stringListState);
            return stringListState;
        }
    }

    /**
     * This wrapper and MediaCarouselStoreProvider are used only by the product-detail factory.
     */
    public static final class GetLimitCreateProductProvider implements Provider {
        public final AppComponent component;

        public GetLimitCreateProductProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetLimitCreateProductUseCaseImpl getLimitCreateProductProvider = this.component.getLimitCreateProductUseCase();
            Preconditions.checkNotNullFromComponent(getLimitCreateProductProvider);
            return getLimitCreateProductProvider;
        }
    }

    public static final class MediaCarouselStoreProvider implements Provider {
        public final AppComponent component;

        public MediaCarouselStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            MediaCarouselStore mediaCarouselStore = this.component.getMediaCarouselStore();
            Preconditions.checkNotNullFromComponent(mediaCarouselStore);
            return mediaCarouselStore;
        }
    }

    /**
     * Wires the graph in dependency order, so every local is built before any factory that takes
     * it. mutex goes only to the API factory, sellerAppComponent backs the four core wrappers, and
     * component backs all the others. Constructing a wrapper calls no getter; its component method
     * runs only when its get() is called.
     */
    public ProductsComponent(CommonHelpers mutex, CoreComponent sellerAppComponent, AppComponent component) {
        NetworkServiceProvider networkComponentProvider = new NetworkServiceProvider(component);
        RetrofitBuilderProvider retrofitBuilderProvider = new RetrofitBuilderProvider(component);
        // DoubleCheck makes the API lazy and single. The first get() asks ProductDetailApiFactory
        // for an instance, and every later get() returns that same object, even under concurrent
        // calls. The field stores this same wrapper.
        Provider apiProvider = DoubleCheck.provider(new ProductDetailApiFactory(mutex, networkComponentProvider, retrofitBuilderProvider));
        this.productDetailApiProvider = apiProvider;

        // Reused by the use-case switching provider, the first-step factory and four mapper
        // factories below. Any API they obtain through it therefore comes from the one DoubleCheck
        // wrapper.
        SwitchingProvider switchingProvider = new SwitchingProvider(apiProvider, 15);

        WarehouseProvider warehouseProvider = new WarehouseProvider();
        UseCaseSwitchingProvider useCaseSwitchingProvider = new UseCaseSwitchingProvider(switchingProvider, warehouseProvider, 14);
        ProductsRepositoryProvider productsRepositoryProvider = new ProductsRepositoryProvider(component);
        MoneyFactoryProvider moneyFactoryProvider = new MoneyFactoryProvider(component);
        // Start of the item-mapper chain. The holder factory wraps money, AlertFactory wraps money
        // plus the first alert block, and ItemFactory wraps the YouTube parser. ItemMapperFactory
        // then combines these with the barcode response mapper.
        HolderFactory mapperFactory = new HolderFactory(moneyFactoryProvider);
        PriceColorIndexMapperProvider priceColorIndexMapperProvider = new PriceColorIndexMapperProvider(component);
        // First of two AlertBlockFactory instances. This one, over the money and price-color
        // wrappers, feeds AlertFactory and PricingFactory. The one built over the repository feeds
        // the ViewModel factories, and the two are not interchangeable.
        AlertBlockFactory alertBlockFactory = new AlertBlockFactory(moneyFactoryProvider, priceColorIndexMapperProvider, 16);
        AlertFactory alertFactory = new AlertFactory(moneyFactoryProvider, alertBlockFactory);
        BarcodeResponseMapperProvider barcodeResponseMapperProvider = new BarcodeResponseMapperProvider(component);
        YoutubeUrlParserProvider youtubeUrlParserProvider = new YoutubeUrlParserProvider(component);
        ItemFactory itemFactory = new ItemFactory(youtubeUrlParserProvider);
        ItemMapperFactory itemMapperFactory = new ItemMapperFactory(mapperFactory, alertFactory, barcodeResponseMapperProvider, itemFactory);
        // Combines the repository wrapper with the whole item-mapper chain. It is passed to the
        // first-step, edit-price and product-detail factories.
        AlertBlockFactory repositoryAlertBlockFactory = new AlertBlockFactory(productsRepositoryProvider, itemMapperFactory, 17);
        ScreenRouterProvider screenRouterProvider = new ScreenRouterProvider(sellerAppComponent);
        ClearableHolderProvider clearableHolderProvider = new ClearableHolderProvider(component);
        CommonDialogsStorageWriterProvider storageWriterProvider = new CommonDialogsStorageWriterProvider(component);
        CommonDialogsDataStoreProvider dataStoreProvider = new CommonDialogsDataStoreProvider(component);
        FlagPairProvider flagPairProvider = new FlagPairProvider(component);
        CommonDialogsDataSourceProvider dataSourceProvider = new CommonDialogsDataSourceProvider(component);
        AuthSessionProvider authSessionProvider = new AuthSessionProvider(sellerAppComponent);
        AuthStateHolderProvider authStateHolderProvider = new AuthStateHolderProvider(sellerAppComponent);
        ListenerRegistryProvider listenerRegistryProvider = new ListenerRegistryProvider(sellerAppComponent);

        // Read from the static holder, so every component shares this one instance instead of
        // creating its own. It is passed only to the first-step factory, as its second argument.
        DefaultModule dateTimeFormatterBuilder = DefaultModule.InstanceHolder.instance;

        // The common-dialogs and flag-pair wrappers appear only here. The arguments close with the
        // auth session, state holder, listener registry and screen router wrappers, then the
        // trailing integer, matching the pattern of the other factories.
        firstStepViewModelProvider = new CampaignFirstStepFactory(
                useCaseSwitchingProvider,
                dateTimeFormatterBuilder,
                switchingProvider,
                repositoryAlertBlockFactory,
                screenRouterProvider,
                clearableHolderProvider,
                storageWriterProvider,
                dataStoreProvider,
                flagPairProvider,
                dataSourceProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider,
                1
        );

        dashboardRepositoryProvider = new DashboardProviderFactory(
                screenRouterProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider,
                3
        );

        // The same static-holder read as DefaultModule. This pricing module goes only into the
        // recommended-price mapper factory on the next line.
        PricingModule pricingModel = PricingModule.InstanceHolder.instance;

        EmptyStateDependencyFactory recommendedPriceMapperFactory = new EmptyStateDependencyFactory(switchingProvider, pricingModel, 18);
        ProductPriceUseCaseProvider productPriceUseCaseProvider = new ProductPriceUseCaseProvider(component);
        ExternalRouterProvider externalRouterProvider = new ExternalRouterProvider(component);
        FormDraftProvider formDraftProvider = new FormDraftProvider(component);
        // Reuses the price-color alert block factory from the mapper chain, not the
        // repository-backed one.
        PricingFactory pricingMapperFactory = new PricingFactory(moneyFactoryProvider, alertBlockFactory);
        // First of two RateOperatorBottomSheetFactory instances. This one wraps the pricing mapper
        // and serves the edit-price factory. The second, built before the product-detail factory,
        // wraps the item mapper instead.
        RateOperatorBottomSheetFactory priceBottomSheetMapperFactory = new RateOperatorBottomSheetFactory(switchingProvider, pricingMapperFactory, 16);
        InfoDraftProvider infoDraftProvider = new InfoDraftProvider(component);
        PriceFormatterProvider priceFormatterProvider = new PriceFormatterProvider(component);
        editPriceViewModelProvider = new ProductDetailEditPriceViewModelProvider(
                recommendedPriceMapperFactory,
                productPriceUseCaseProvider,
                repositoryAlertBlockFactory,
                externalRouterProvider,
                screenRouterProvider,
                formDraftProvider,
                priceBottomSheetMapperFactory,
                infoDraftProvider,
                priceFormatterProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider
        );
        // Created before the attribute-errors factory, which is its first consumer. The same
        // instance is then reused by the product-detail factory further down.
        AttributeErrorsStateProvider attributeErrorsStateProvider = new AttributeErrorsStateProvider(component);
        telegramDialogViewModelProvider = new TelegramDialogViewModelFactory(
                screenRouterProvider,
                attributeErrorsStateProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider,
                2
        );

        // Created here for the status-description factory and reused later by the product-detail
        // factory, so both see the same wrapper.
        StringListStateProvider stringListStateProvider = new StringListStateProvider(component);
        campaignRepositoryProvider = new ModuleProviderFactory(
                externalRouterProvider,
                screenRouterProvider,
                stringListStateProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider,
                2
        );

        ProductsUseCaseProvider productsUseCaseProvider = new ProductsUseCaseProvider(component);
        BarcodeAwareProvider barcodeAwareProvider = new BarcodeAwareProvider(component);
        CategoryAwareProvider categoryAwareProvider = new CategoryAwareProvider(component);
        VatRatesAwareProvider vatRatesAwareProvider = new VatRatesAwareProvider(component);
        ViewEventBusProvider viewEventBusProvider = new ViewEventBusProvider(component);
        // Second bottom-sheet factory, built over the item-mapper chain and used only by the
        // product-detail factory.
        RateOperatorBottomSheetFactory rateOperatorBottomSheetFactory = new RateOperatorBottomSheetFactory(switchingProvider, itemMapperFactory, 17);
        GetProductCategoryImplProvider productCategoryUseCaseProvider = new GetProductCategoryImplProvider(component);
        GetProductCategoryUseCaseProvider categoryUseCaseProvider = new GetProductCategoryUseCaseProvider(component);
        MediaCarouselStoreProvider mediaCarouselStoreProvider = new MediaCarouselStoreProvider(component);
        GetLimitCreateProductProvider limitCreateProductProvider = new GetLimitCreateProductProvider(component);
        // Arguments are matched by position, so their order must follow the factory's constructor.
        // The screen router appears both fourteenth and last.
        productDetailViewModelProvider = new ProductDetailViewModelFactory(
                externalRouterProvider,
                productsUseCaseProvider,
                attributeErrorsStateProvider,
                barcodeAwareProvider,
                categoryAwareProvider,
                clearableHolderProvider,
                vatRatesAwareProvider,
                formDraftProvider,
                viewEventBusProvider,
                repositoryAlertBlockFactory,
                rateOperatorBottomSheetFactory,
                productCategoryUseCaseProvider,
                categoryUseCaseProvider,
                screenRouterProvider,
                mediaCarouselStoreProvider,
                stringListStateProvider,
                limitCreateProductProvider,
                infoDraftProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider
        );

        // Commission path: the money wrapper goes into FrameworkDataProvider, which goes with the
        // switching provider into CellDependencyFactory, which becomes the commission factory's
        // mapper input.
        FrameworkDataProvider frameworkDataProvider = new FrameworkDataProvider(moneyFactoryProvider, 20);
        CellDependencyFactory stampMapperFactory = new CellDependencyFactory(switchingProvider, frameworkDataProvider, 11);
        commissionViewModelProvider = new ViewModelFactory(
                stampMapperFactory,
                screenRouterProvider,
                externalRouterProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider,
                3
        );

        // Built last. Nothing else in the constructor depends on it.
        promotionInfoViewModelProvider = new PromotionInfoSwitchingProvider(
                screenRouterProvider,
                infoDraftProvider,
                authSessionProvider,
                authStateHolderProvider,
                listenerRegistryProvider,
                screenRouterProvider,
                4
        );
    }

    /**
     * Each call puts one entry per ViewModel factory field, keyed by a ViewModel class. The
     * pairings on the lines below, not the field names, decide which factory creates which
     * ViewModel.
     */
    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviders() {
        // The size passed here, 8, equals the number of puts that follow.
        dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(8);
        CampaignFirstStepFactory provider = this.firstStepViewModelProvider;
        Map map = mapBuilder.a;
        // Map.put replaces the value for an existing key, so each ViewModel class must appear only
        // once or an earlier factory is silently dropped.
        map.put(EditLeftoversViewModel.class, provider);
        map.put(EditPriceDialogViewModel.class, this.dashboardRepositoryProvider);
        map.put(ProductDetailEditPriceViewModel.class, this.editPriceViewModelProvider);
        map.put(AttributeErrorsViewModel.class, this.telegramDialogViewModelProvider);
        map.put(StatusDescriptionViewModel.class, this.campaignRepositoryProvider);
        map.put(ProductDetailViewModel.class, this.productDetailViewModelProvider);
        map.put(CommissionViewModel.class, this.commissionViewModelProvider);
        map.put(MarketingPriceDialogViewModel.class, this.promotionInfoViewModelProvider);
        return mapBuilder.a();
    }
}
