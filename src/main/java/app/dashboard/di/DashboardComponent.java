/*
 * Builds the dashboard feature's object graph from two parent components and hands out six
 * view-model factories keyed by view-model class. Each nested provider class adapts one getter of
 * CommonComponent or AppComponent to rc.Provider. The constructor feeds these providers into
 * mapper, use-case and repository factories. It wraps the settings repository, the dashboard API
 * and the dashboard repository in DoubleCheck, so each is created once per component on first use
 * and then shared. The constructor must finish before viewModelProviders runs, because that method
 * reads the six presenter fields it assigns. The DoubleCheck caches live in instance fields, so
 * two DashboardComponent instances hold separate repositories.
 */
package app.dashboard.di;

import androidx.lifecycle.ViewModel;

import dashboard.widgets.ActivityConfig;

import push.CommandBus;

import dagger.internal.Preconditions;

import storage.StorageWriter;

import currency.CompanyChecker;

import commondialogs.StorageReader;

import java.util.Map;

import app.auth.policy.NetworkModule;

import app.dashboard.mapping.BlockMapper;

import retrofit2.Retrofit;

import component2.AppComponent;

import ru.renlero.android.messenger.blocks.alert.AlertFactory;
import ru.renlero.android.messenger.blocks.cell.CellFactory;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateFactory;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.BottomSheetFactory;
import ru.renlero.android.messenger.framework.data.MessengerDataFactory;
import ru.renlero.android.messenger.framework.data.remote.mapper.RemoteMapperFactory;
import ru.renlero.android.messenger.framework.data.repository.ChatAndViewModelProvider;
import ru.renlero.android.messenger.framework.domain.usecases.MessageUseCaseFactory;
import ru.renlero.android.messenger.framework.domain.usecases.UseCaseFactory;
import ru.renlero.seller.evdaLia.brandsSelection.presentation.BrandsSelectionFactory;
import ru.renlero.seller.common.calendar.domain.CalendarSwitchingProvider;
import ru.renlero.seller.common.calendar.domain.ProviderFactory;
import ru.renlero.seller.common.mediaCarousel.presentation.MultiScreenViewModelFactory;
import ru.renlero.seller.common.webview.presentation.WebViewModelFactory;
import ru.renlero.seller.dashboard.common.data.repository.DashboardProviderFactory;
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository;
import ru.renlero.seller.dashboard.common.data.storage.CompetitiveMapStorage;
import ru.renlero.seller.dashboard.common.data.storage.CompetitivePositionStorage;
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository;
import ru.renlero.seller.dashboard.common.data.storage.GenericMapStorage;
import ru.renlero.seller.dashboard.common.data.storage.RatingStorage;
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesViewModel;
import ru.renlero.seller.dashboard.core.api.DashboardApi;
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportViewModel;
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodViewModel;
import ru.renlero.seller.dashboard.master.domain.mappers.DashboardMapperFactory;
import ru.renlero.seller.dashboard.master.domain.mappers.ProductMapperFactory;
import ru.renlero.seller.dashboard.master.domain.mappers.SummaryMapperFactory;
import ru.renlero.seller.dashboard.master.domain.mappers.WarehouseMapperFactory;
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardUseCaseFactory;
import ru.renlero.seller.dashboard.master.domain.usecase.GetWarehouseDataUseCaseFactory;
import ru.renlero.seller.dashboard.master.presentation.DashboardViewModel;
import ru.renlero.seller.dashboard.master.presentation.DashboardViewModelFactory;
import ru.renlero.seller.dashboard.settings.presentation.DashboardSettingsViewModel;
import ru.renlero.seller.dashboard.settings.presentation.SettingsViewModelFactory;
import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl;
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase;
import ru.renlero.seller.pushPopup.domain.PushPopupRouter;
import ru.renlero.seller.registration2.common.domain.useCase.GetMainStateUseCase;
import ru.renlero.seller_app.core.EventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.NetworkComponent;
import ru.renlero.seller_app.welcomeDialog.presentation.WelcomeDialogViewModel;

import onboarding.CarouselStore;

import dashboard.di.DashboardApiFactory;

import auth.state.AccountRepository;
import auth.state.AuthStateHolder;

import dashboard.finance.mapping.FinanceMapper;

import dashboard.settings.storage.PreferencesStore;

import app.money.MoneyFactory;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;

import app.di5.ServiceFactory;

import yy.ComponentBase;

import yz.CommonComponent;

public final class DashboardComponent implements ComponentBase {

    /**
     * Shared AccountRepository source. The same object goes to ActivityConfig, the message,
     * settings, provider, warehouse, dashboard use-case and profile factories, one bottom-sheet
     * factory and one empty-state factory. Reassigning this field after construction does not
     * reach factories that already captured it.
     */
    public ClientProvider clientProvider;
    /**
     * DoubleCheck makes every consumer share one DashboardSettingsRepository, created on the first
     * get(). Consumers include ActivityConfig, the message use case, several block factories and
     * the settings and dashboard view-model factories.
     */
    public rc.Provider<DashboardSettingsRepository> settingsRepositoryProvider;
    /**
     * CompanyChecker source read by ActivityConfig, CalendarSwitchingProvider and the dashboard
     * view-model factory.
     */
    public CalendarProvider calendarProvider;
    /**
     * Shared by the settings view-model factory and by the carousel factory that the dashboard
     * view-model factory wraps.
     */
    public MessageUseCaseFactory messageUseCase;
    /**
     * Together with preferenceProvider, resourceProvider and routerProvider, this forms the
     * CommonComponent-backed group. Each of the six presenter factories takes these four as its
     * last provider arguments, in this order.
     */
    public ConfigurationProvider configurationProvider;
    public PreferenceProvider preferenceProvider;
    public ResourceProvider resourceProvider;
    /**
     * Every presenter factory except settingsPresenter receives this same RouterProvider object
     * twice: once early in its argument list and once in the shared tail.
     */
    public RouterProvider routerProvider;
    /**
     * Published under DashboardSettingsViewModel. viewModelProviders rebuilds its map on every
     * call, so reassigning any of the six presenter fields changes what later calls return.
     */
    public SettingsViewModelFactory settingsPresenter;
    /**
     * Cached with DoubleCheck. Its only consumer in this class is the dashboard repository
     * factory.
     */
    public rc.Provider<DashboardApi> dashboardApiProvider;
    /**
     * Single DashboardRepository of the component. The service, provider, remote-mapper,
     * warehouse, cell, alert and dashboard use-case factories and the block-based factories all
     * read this one cached instance.
     */
    public rc.Provider<DashboardRepository> dashboardRepositoryProvider;
    /**
     * Published under DashboardViewModel.
     */
    public DashboardViewModelFactory dashboardPresenter;
    /**
     * Published under WelcomeDialogViewModel.
     */
    public ChatAndViewModelProvider messengerRepository;
    /**
     * Published under FinanceReportViewModel.
     */
    public WebViewModelFactory webViewPresenter;
    /**
     * Published under CompetitiveCategoriesViewModel.
     */
    public BrandsSelectionFactory brandsSelectionPresenter;
    /**
     * Published under PickFinancePeriodViewModel. This is a different MultiScreenViewModelFactory
     * instance from the carousel factory passed into the dashboard view-model factory.
     */
    public MultiScreenViewModelFactory carouselPresenter;

    /**
     * Every get() asks the parent component again; this class caches nothing. The Preconditions.checkNotNullFromComponent result is
     * ignored, and the fetched value is returned unchanged. All the provider classes below follow
     * this same pattern.
     */
    public static final class ApiProvider implements rc.Provider<PreferencesStore> {

        public final AppComponent component;

        public ApiProvider(AppComponent component){ this.component = component; }

        @Override
        public PreferencesStore get(){
            // This getter's result is the only input of the settings repository factory, so it
            // shapes the one cached DashboardSettingsRepository.
            PreferencesStore featureToggles = component.getFeatureToggles();
            Preconditions.checkNotNullFromComponent(featureToggles);
            return featureToggles;
        }
    }

    /**
     * Returns AppComponent.getUiModule() as the CompanyChecker. A null from the parent throws
     * NullPointerException from the precondition check when get() runs, not when the provider is
     * created. The same holds for every adapter here.
     */
    public static final class CalendarProvider implements rc.Provider<CompanyChecker> {

        public final AppComponent component;

        public CalendarProvider(AppComponent component){ this.component = component; }

        @Override
        public CompanyChecker get(){
            CompanyChecker uiModule = component.getUiModule();
            Preconditions.checkNotNullFromComponent(uiModule);
            return uiModule;
        }
    }

    /**
     * Serves getAnalyticsModule() from AppComponent as the AccountRepository consumed by the
     * account-dependent factories in the constructor.
     */
    public static final class ClientProvider implements rc.Provider<AccountRepository> {

        public final AppComponent component;

        public ClientProvider(AppComponent component){ this.component = component; }

        @Override
        public AccountRepository get(){
            AccountRepository analyticsModule = component.getAnalyticsModule();
            Preconditions.checkNotNullFromComponent(analyticsModule);
            return analyticsModule;
        }
    }

    /**
     * Unlike most adapters here, this one reads from CommonComponent. getAuthSession() supplies
     * the AuthSession passed to every presenter factory.
     */
    public static final class ConfigurationProvider implements rc.Provider<AuthSession> {

        public final CommonComponent component;

        public ConfigurationProvider(CommonComponent component){ this.component = component; }

        @Override
        public AuthSession get(){
            AuthSession authSession = component.getAuthSession();
            Preconditions.checkNotNullFromComponent(authSession);
            return authSession;
        }
    }

    /**
     * Wires the graph in dependency order: each factory receives only providers created on earlier
     * lines. The fields start as null, so moving a factory above the assignment of a field it
     * reads would hand it null, while a misplaced local would fail to compile. This constructor
     * calls no get() itself; it only creates providers and factories.
     */
    public DashboardComponent(
            CommonComponent commonComponent,
            AppComponent component
    ) {

        this.clientProvider = new ClientProvider(component);
        // Kept local because its only consumer is the settings repository factory, which the
        // DoubleCheck wrapper then caches.
        ApiProvider apiProvider = new ApiProvider(component);
        // The trailing integer is passed through unchanged. The same factory class is built again
        // further down with other sources and integers for the money-backed and profile bindings.
        this.settingsRepositoryProvider = dagger.internal.DoubleCheck.provider(new MessengerDataFactory(apiProvider, 5));
        this.calendarProvider = new CalendarProvider(component);
        // Used only by ActivityConfig.
        LocalizationProvider localizationProvider = new LocalizationProvider(component);
        // Not wrapped in DoubleCheck here. The same ActivityConfig object is handed to both the
        // message use-case factory and the settings view-model factory.
        ActivityConfig activityConfig = new ActivityConfig(settingsRepositoryProvider, clientProvider, calendarProvider, localizationProvider, 0);
        this.messageUseCase = new MessageUseCaseFactory(settingsRepositoryProvider, clientProvider, activityConfig, 1);
        // These four CommonComponent adapters must exist before the settings presenter, because it
        // is the first factory that takes them.
        this.configurationProvider = new ConfigurationProvider(commonComponent);
        this.preferenceProvider = new PreferenceProvider(commonComponent);
        this.resourceProvider = new ResourceProvider(commonComponent);
        this.routerProvider = new RouterProvider(commonComponent);
        // Takes eight providers, all assigned on the lines above. This is the only presenter
        // factory that receives routerProvider once.
        this.settingsPresenter = new SettingsViewModelFactory(
                clientProvider,
                settingsRepositoryProvider,
                messageUseCase,
                activityConfig,
                configurationProvider,
                preferenceProvider,
                resourceProvider,
                routerProvider,
                0
        );
        // NetworkProvider and RetrofitBuilderProvider feed only the API factory. DoubleCheck
        // invokes that factory at most once per component.
        NetworkProvider networkProvider = new NetworkProvider(component);
        RetrofitBuilderProvider retrofitBuilderProvider = new RetrofitBuilderProvider(component);
        this.dashboardApiProvider = dagger.internal.DoubleCheck.provider(new DashboardApiFactory(networkProvider, retrofitBuilderProvider));
        // Four AppComponent storages become the repository factory's second to fifth arguments in
        // this order: GenericMapStorage, RatingStorage, CompetitivePositionStorage,
        // CompetitiveMapStorage.
        FilterStorageProvider filterStorageProvider = new FilterStorageProvider(component);
        SettingsStorageProvider settingsStorageProvider = new SettingsStorageProvider(component);
        StorageProvider storageProvider = new StorageProvider(component);
        DashboardStorageProvider dashboardStorageProvider = new DashboardStorageProvider(component);
        // DoubleCheck keeps one repository for the whole component, so every factory below that
        // takes dashboardRepositoryProvider shares it.
        this.dashboardRepositoryProvider = dagger.internal.DoubleCheck.provider(
                new DashboardProviderFactory(
                        dashboardApiProvider,
                        filterStorageProvider,
                        settingsStorageProvider,
                        storageProvider,
                        dashboardStorageProvider,
                        0
                )
        );
        // Consumed only by the dashboard view-model factory.
        ServiceFactory serviceFactory = new ServiceFactory(dashboardRepositoryProvider, 10);
        // InstanceHolder.instance is a static field, so these mapper factories are shared by every
        // DashboardComponent, unlike the DoubleCheck-cached repositories. The block, dashboard,
        // warehouse and finance mappers below are obtained the same way.
        ProductMapperFactory productMapperFactory = ProductMapperFactory.InstanceHolder.instance;
        SummaryMapperFactory summaryMapperFactory = SummaryMapperFactory.InstanceHolder.instance;
        // Combines the two static mapper factories with the CompanyChecker provider. Only the
        // dashboard view-model factory uses it.
        CalendarSwitchingProvider calendarSwitchingProvider = new CalendarSwitchingProvider(productMapperFactory, summaryMapperFactory, calendarProvider, 2);
        // Reads the account, dashboard repository and settings repository providers, and goes only
        // to the dashboard view-model factory.
        ProviderFactory providerFactory = new ProviderFactory(clientProvider, dashboardRepositoryProvider, settingsRepositoryProvider, 1);
        ConfigProvider configProvider = new ConfigProvider(component);
        // Built from the MoneyFactory adapter and consumed only by useCaseSwitchingProvider on the
        // next line.
        MessengerDataFactory configFactory = new MessengerDataFactory(configProvider, 6);
        // Not wrapped in DoubleCheck. This one object is shared by the local carousel factory and
        // webViewPresenter.
        RemoteMapperFactory useCaseSwitchingProvider = new RemoteMapperFactory(dashboardRepositoryProvider, configFactory, 4);
        GetWarehouseDataUseCaseFactory getWarehouseDataUseCaseFactory = new GetWarehouseDataUseCaseFactory(clientProvider, dashboardRepositoryProvider);
        BlockMapper blockMapper = BlockMapper.InstanceHolder.instance;
        // Combines the cached repository with the static BlockMapper. It reaches the dashboard
        // view-model factory both directly and inside the carousel factory.
        CellFactory cellDependencyFactory = new CellFactory(dashboardRepositoryProvider, blockMapper, 3);
        DashboardMapperFactory dashboardMapperFactory = DashboardMapperFactory.InstanceHolder.instance;
        DashboardUseCaseFactory dashboardUseCaseFactory = new DashboardUseCaseFactory(dashboardRepositoryProvider, clientProvider, settingsRepositoryProvider, dashboardMapperFactory, 0);
        // The dashboard view-model factory receives this carousel factory, and also gets the
        // warehouse, cell and dashboard use-case factories directly, so each of those objects
        // reaches it along two paths.
        MultiScreenViewModelFactory mediaCarouselFactory = new MultiScreenViewModelFactory(messageUseCase, useCaseSwitchingProvider, getWarehouseDataUseCaseFactory, cellDependencyFactory, dashboardUseCaseFactory, settingsRepositoryProvider, 3);
        // DataProvider also goes to webViewPresenter. The notification, analytics, core,
        // navigation, push-popup, session, registration and localization-URL adapters created here
        // go only to the dashboard view-model factory.
        DataProvider dataProvider = new DataProvider(component);
        NotificationProvider notificationProvider = new NotificationProvider(component);
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(component);
        CoreComponentProvider coreComponentProvider = new CoreComponentProvider(component);
        NavigationRouterProvider navigationRouterProvider = new NavigationRouterProvider(component);
        ProfileProvider profileProvider = new ProfileProvider(component);
        // ProfileProvider backs both this factory and the next, which are two different factory
        // classes over the same CommandBus source. Neither is cached.
        RemoteMapperFactory profileUseCaseProvider = new RemoteMapperFactory(profileProvider, clientProvider, 5);
        MessengerDataFactory profileFactory = new MessengerDataFactory(profileProvider, 7);
        PushPopupUseCaseProvider pushPopupUseCaseProvider = new PushPopupUseCaseProvider(component);
        WarehouseMapperFactory warehouseMapperFactory = WarehouseMapperFactory.InstanceHolder.instance;
        // Uses the warehouse mapper. The alert factory built later for the brands presenter uses
        // BlockMapper instead.
        AlertFactory alertFactory = new AlertFactory(dashboardRepositoryProvider, warehouseMapperFactory, 6);
        SessionProvider sessionProvider = new SessionProvider(component);
        RegistrationUseCaseProvider registrationUseCaseProvider = new RegistrationUseCaseProvider(component);
        LocalizationUseCaseProvider localizationUseCaseProvider = new LocalizationUseCaseProvider(component);
        // Reads the account and settings repository providers. It is a separate object from the
        // block-based and finance bottom-sheet factories built later.
        BottomSheetFactory bottomSheetFactory = new BottomSheetFactory(clientProvider, settingsRepositoryProvider, 6);

        // Twenty-seven positional arguments that must follow DashboardViewModelFactory's
        // constructor order. routerProvider fills both the tenth and the last slot, and the final
        // four are the shared CommonComponent group.
        this.dashboardPresenter = new DashboardViewModelFactory(
                serviceFactory,
                calendarSwitchingProvider,
                providerFactory,
                mediaCarouselFactory,
                settingsRepositoryProvider,
                dataProvider,
                notificationProvider,
                analyticsProvider,
                coreComponentProvider,
                routerProvider,
                navigationRouterProvider,
                profileUseCaseProvider,
                profileFactory,
                pushPopupUseCaseProvider,
                alertFactory,
                calendarProvider,
                sessionProvider,
                registrationUseCaseProvider,
                cellDependencyFactory,
                getWarehouseDataUseCaseFactory,
                localizationUseCaseProvider,
                dashboardUseCaseFactory,
                bottomSheetFactory,
                configurationProvider,
                preferenceProvider,
                resourceProvider,
                routerProvider
        );
        // Built from the account and settings providers for the welcome-dialog binding. The
        // empty-state factory created later for the brands presenter reads the dashboard
        // repository and block mapper instead.
        EmptyStateFactory emptyStateFactory = new EmptyStateFactory(clientProvider, settingsRepositoryProvider, 7);
        // routerProvider appears first and sixth. Apart from that, this factory gets only the
        // empty-state factory, the shared group and the trailing integer.
        this.messengerRepository = new ChatAndViewModelProvider(
                routerProvider,
                emptyStateFactory,
                configurationProvider,
                preferenceProvider,
                resourceProvider,
                routerProvider,
                7
        );
        // Reuses useCaseSwitchingProvider and DataProvider from the dashboard wiring rather than
        // building new ones.
        this.webViewPresenter = new WebViewModelFactory(
                useCaseSwitchingProvider,
                routerProvider,
                dataProvider,
                configurationProvider,
                preferenceProvider,
                resourceProvider,
                routerProvider,
                1
        );
        // These four block factories all read the cached dashboard repository through the static
        // BlockMapper, and only brandsSelectionPresenter uses them. Their trailing integers are
        // passed through unchanged.
        BottomSheetFactory dashboardBottomSheetFactory = new BottomSheetFactory(dashboardRepositoryProvider, blockMapper, 5);
        UseCaseFactory useCaseFactory = new UseCaseFactory(dashboardRepositoryProvider, blockMapper, 4);
        AlertFactory dashboardAlertFactory = new AlertFactory(dashboardRepositoryProvider, blockMapper, 5);
        EmptyStateFactory dashboardEmptyStateFactory = new EmptyStateFactory(dashboardRepositoryProvider, blockMapper, 6);
        this.brandsSelectionPresenter = new BrandsSelectionFactory(
                routerProvider,
                dashboardBottomSheetFactory,
                useCaseFactory,
                dashboardAlertFactory,
                dashboardEmptyStateFactory,
                configurationProvider,
                preferenceProvider,
                resourceProvider,
                routerProvider,
                1
        );
        // FinanceMapper's static instance feeds a third BottomSheetFactory, and carouselPresenter
        // is that factory's only consumer.
        FinanceMapper financeMapping = FinanceMapper.InstanceHolder.instance;
        BottomSheetFactory financeBottomSheetFactory = new BottomSheetFactory(dashboardRepositoryProvider, financeMapping, 7);
        this.carouselPresenter = new MultiScreenViewModelFactory(financeBottomSheetFactory, routerProvider, configurationProvider, preferenceProvider, resourceProvider, routerProvider, 2);
    }

    /**
     * Builds a new map on each call from the current presenter fields, so any later reassignment
     * of those public fields shows up in the next result. Each of the six view-model classes is
     * put exactly once. Because the map is raw, the compiler does not check that each value is an
     * rc.Provider<ViewModel>.
     */
    @Override
    public Map<Class<? extends ViewModel>, rc.Provider<ViewModel>> viewModelProviders() {
        dagger.internal.f_2 builder = new dagger.internal.f_2(6);
        Map map = builder.a;
        map.put(DashboardSettingsViewModel.class, settingsPresenter);
        map.put(DashboardViewModel.class, dashboardPresenter);
        map.put(WelcomeDialogViewModel.class, messengerRepository);
        map.put(FinanceReportViewModel.class, webViewPresenter);
        map.put(CompetitiveCategoriesViewModel.class, brandsSelectionPresenter);
        map.put(PickFinancePeriodViewModel.class, carouselPresenter);
        return builder.a();
    }

    /**
     * Serves AppComponent.getPostingStorage() as the CompetitiveMapStorage, which is the
     * repository factory's fifth argument.
     */
    public static final class DashboardStorageProvider implements rc.Provider<CompetitiveMapStorage> {
        public final AppComponent component;

        public DashboardStorageProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public CompetitiveMapStorage get() {
            CompetitiveMapStorage postingStorage = component.getPostingStorage();
            Preconditions.checkNotNullFromComponent(postingStorage);
            return postingStorage;
        }
    }

    /**
     * Serves getLocalizationUseCase(). Its only consumer is ActivityConfig.
     */
    public static final class LocalizationProvider implements rc.Provider<IsRussianCompanyUseCaseImpl> {
        public final AppComponent component;

        public LocalizationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IsRussianCompanyUseCaseImpl get() {
            IsRussianCompanyUseCaseImpl localizationUseCase = component.getLocalizationUseCase();
            Preconditions.checkNotNullFromComponent(localizationUseCase);
            return localizationUseCase;
        }
    }

    /**
     * Serves getLocalizationRepository() as the ResolveLocalizedUrlUseCase, used only by the
     * dashboard view-model factory.
     */
    public static final class LocalizationUseCaseProvider implements rc.Provider<ResolveLocalizedUrlUseCase> {
        public final AppComponent component;

        public LocalizationUseCaseProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ResolveLocalizedUrlUseCase get() {
            ResolveLocalizedUrlUseCase localizationRepository = component.getLocalizationRepository();
            Preconditions.checkNotNullFromComponent(localizationRepository);
            return localizationRepository;
        }
    }

    /**
     * Serves getNetworkComponent() to the dashboard API factory.
     */
    public static final class NetworkProvider implements rc.Provider<NetworkComponent> {

        public final AppComponent component;

        public NetworkProvider(AppComponent component){ this.component = component; }

        @Override
        public NetworkComponent get(){
            NetworkComponent networkComponent = component.getNetworkComponent();
            Preconditions.checkNotNullFromComponent(networkComponent);
            return networkComponent;
        }
    }

    /**
     * Serves getLoggerModule() as the StorageReader, used only by the dashboard view-model
     * factory.
     */
    public static final class NotificationProvider implements rc.Provider<StorageReader> {

        public final AppComponent component;

        public NotificationProvider(AppComponent component){ this.component = component; }

        @Override
        public StorageReader get(){
            StorageReader loggerModule = component.getLoggerModule();
            Preconditions.checkNotNullFromComponent(loggerModule);
            return loggerModule;
        }
    }

    /**
     * Serves getNavigationRouter() as the ExternalRouter for the dashboard view-model factory.
     */
    public static final class NavigationRouterProvider implements rc.Provider<ExternalRouter> {

        public final AppComponent component;

        public NavigationRouterProvider(AppComponent component){ this.component = component; }

        @Override
        public ExternalRouter get(){
            ExternalRouter navigationRouter = component.getNavigationRouter();
            Preconditions.checkNotNullFromComponent(navigationRouter);
            return navigationRouter;
        }
    }

    /**
     * Serves getAppComponent() as the EventBus for the dashboard view-model factory.
     */
    public static final class CoreComponentProvider implements rc.Provider<EventBus> {

        public final AppComponent component;

        public CoreComponentProvider(AppComponent component){ this.component = component; }

        @Override
        public EventBus get(){
            EventBus appComponent = component.getAppComponent();
            Preconditions.checkNotNullFromComponent(appComponent);
            return appComponent;
        }
    }

    /**
     * Serves getCarouselStore() to the dashboard view-model factory.
     */
    public static final class AnalyticsProvider implements rc.Provider<CarouselStore> {

        public final AppComponent component;

        public AnalyticsProvider(AppComponent component){ this.component = component; }

        @Override
        public CarouselStore get(){
            CarouselStore carouselStore = component.getCarouselStore();
            Preconditions.checkNotNullFromComponent(carouselStore);
            return carouselStore;
        }
    }

    /**
     * Serves getNavigationModule() as the StorageWriter, used by both the dashboard and
     * webViewPresenter factories.
     */
    public static final class DataProvider implements rc.Provider<StorageWriter> {

        public final AppComponent component;

        public DataProvider(AppComponent component){ this.component = component; }

        @Override
        public StorageWriter get(){
            StorageWriter navigationModule = component.getNavigationModule();
            Preconditions.checkNotNullFromComponent(navigationModule);
            return navigationModule;
        }
    }

    /**
     * Serves getCommandBus() to the two profile factories.
     */
    public static final class ProfileProvider implements rc.Provider<CommandBus> {

        public final AppComponent component;

        public ProfileProvider(AppComponent component){ this.component = component; }

        @Override
        public CommandBus get(){
            CommandBus commandBus = component.getCommandBus();
            Preconditions.checkNotNullFromComponent(commandBus);
            return commandBus;
        }
    }

    /**
     * Serves getPushPopupRouter() to the dashboard view-model factory.
     */
    public static final class PushPopupUseCaseProvider implements rc.Provider<PushPopupRouter> {

        public final AppComponent component;

        public PushPopupUseCaseProvider(AppComponent component){ this.component = component; }

        @Override
        public PushPopupRouter get(){
            PushPopupRouter pushPopupRouter = component.getPushPopupRouter();
            Preconditions.checkNotNullFromComponent(pushPopupRouter);
            return pushPopupRouter;
        }
    }

    /**
     * Serves getRegistrationUseCase() as the GetMainStateUseCase for the dashboard view-model
     * factory.
     */
    public static final class RegistrationUseCaseProvider implements rc.Provider<GetMainStateUseCase> {

        public final AppComponent component;

        public RegistrationUseCaseProvider(AppComponent component){ this.component = component; }

        @Override
        public GetMainStateUseCase get(){
            GetMainStateUseCase registrationUseCase = component.getRegistrationUseCase();
            Preconditions.checkNotNullFromComponent(registrationUseCase);
            return registrationUseCase;
        }
    }

    /**
     * Serves getNetworkModule() as the NetworkModule for the dashboard view-model factory.
     */
    public static final class SessionProvider implements rc.Provider<NetworkModule> {

        public final AppComponent component;

        public SessionProvider(AppComponent component){ this.component = component; }

        @Override
        public NetworkModule get(){
            NetworkModule networkModule = component.getNetworkModule();
            Preconditions.checkNotNullFromComponent(networkModule);
            return networkModule;
        }
    }

    /**
     * Serves getPaymentModule() as the MoneyFactory, which reaches the remote-mapper use case
     * through the money-backed data factory.
     */
    public static final class ConfigProvider implements rc.Provider<MoneyFactory> {

        public final AppComponent component;

        public ConfigProvider(AppComponent component){ this.component = component; }

        @Override
        public MoneyFactory get(){
            MoneyFactory paymentModule = component.getPaymentModule();
            Preconditions.checkNotNullFromComponent(paymentModule);
            return paymentModule;
        }
    }

    /**
     * Serves getSessionStorage() as the GenericMapStorage, which is the repository factory's
     * second argument.
     */
    public static final class FilterStorageProvider implements rc.Provider<GenericMapStorage> {
        public final AppComponent component;

        public FilterStorageProvider(AppComponent component){ this.component = component; }

        @Override
        public GenericMapStorage get() {
            GenericMapStorage sessionStorage = this.component.getSessionStorage();
            Preconditions.checkNotNullFromComponent(sessionStorage);
            return sessionStorage;
        }
    }

    /**
     * The field is named appComponent but holds the CommonComponent. getAuthStateHolder() supplies
     * the AuthStateHolder in every presenter factory's shared group.
     */
    public static final class PreferenceProvider implements rc.Provider<AuthStateHolder> {
        public final CommonComponent appComponent;

        public PreferenceProvider(CommonComponent appComponent){ this.appComponent = appComponent; }

        @Override
        public AuthStateHolder get(){
            AuthStateHolder authStateHolder = appComponent.getAuthStateHolder();
            Preconditions.checkNotNullFromComponent(authStateHolder);
            return authStateHolder;
        }
    }

    /**
     * Reads getListenerRegistry() from CommonComponent for the shared group of every presenter
     * factory.
     */
    public static final class ResourceProvider implements rc.Provider<ListenerRegistry> {
        public final CommonComponent appComponent;

        public ResourceProvider(CommonComponent appComponent){ this.appComponent = appComponent; }

        @Override
        public ListenerRegistry get(){
            ListenerRegistry listenerRegistry = appComponent.getListenerRegistry();
            Preconditions.checkNotNullFromComponent(listenerRegistry);
            return listenerRegistry;
        }
    }

    /**
     * Serves the parent's Retrofit.Builder to the dashboard API factory, alongside
     * NetworkProvider.
     */
    public static final class RetrofitBuilderProvider implements rc.Provider<Retrofit.Builder> {
        public final AppComponent component;

        public RetrofitBuilderProvider(AppComponent component){ this.component = component; }

        @Override
        public Retrofit.Builder get(){
            Retrofit.Builder retrofitBuilder = component.getRetrofitBuilder();
            Preconditions.checkNotNullFromComponent(retrofitBuilder);
            return retrofitBuilder;
        }
    }

    /**
     * Reads getRouter() from CommonComponent. This one provider object is passed to all six
     * presenter factories.
     */
    public static final class RouterProvider implements rc.Provider<ScreenRouter> {
        public final CommonComponent appComponent;

        public RouterProvider(CommonComponent appComponent){ this.appComponent = appComponent; }

        @Override
        public ScreenRouter get(){
            ScreenRouter router = appComponent.getRouter();
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    /**
     * Serves getDashboardStorage() as the CompetitivePositionStorage, which is the repository
     * factory's fourth argument.
     */
    public static final class StorageProvider implements rc.Provider<CompetitivePositionStorage> {
        public final AppComponent component;

        public StorageProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public CompetitivePositionStorage get() {
            CompetitivePositionStorage dashboardStorage = component.getDashboardStorage();
            Preconditions.checkNotNullFromComponent(dashboardStorage);
            return dashboardStorage;
        }
    }

    /**
     * Serves getStorage() as the RatingStorage, which is the repository factory's third argument.
     */
    public static final class SettingsStorageProvider implements rc.Provider<RatingStorage> {
        public final AppComponent component;

        public SettingsStorageProvider(AppComponent component){ this.component = component; }

        @Override
        public RatingStorage get(){
            RatingStorage storage = component.getStorage();
            Preconditions.checkNotNullFromComponent(storage);
            return storage;
        }
    }
}
