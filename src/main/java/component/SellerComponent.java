/*
 * Wires the dependencies for a set of registration screens from two app components and returns
 * them as a map from view model class to provider. The constructor builds small providers that
 * each read one service from the yz or di2 app component. It combines them with a memoized
 * registration API into a shared repository provider and builds feature factories on top of that.
 * It then stores ten view model factories in public fields. viewModelProviders puts those ten
 * fields into a new map on each call, so the map reflects whatever the fields hold at that moment.
 * This class assigns the fields only in its constructor.
 */
package component;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import registration.provider.RegistrationApiProvider;

import du.DomainInstanceFactory;
import fu.FeatureInstanceFactory;
import hu.HubInstanceFactory;

import java.util.Map;

import text.TitledText;

import retrofit2.Retrofit;

import ru.renlero.android.messenger.blocks.alert.AlertDependencyFactory;
import ru.renlero.android.messenger.blocks.cell.CellDependencyFactory;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.framework.data.DataProviderFactory;
import ru.renlero.android.messenger.framework.data.remote.mapper.UseCaseSwitchingProvider;
import ru.renlero.android.messenger.framework.data.repository.ChatAndViewModelProvider;
import ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider;
import ru.renlero.android.messenger.framework.domain.usecases.UseCaseProviderFactory;
import ru.renlero.seller.evdaLia.core.repository.ModuleProviderFactory;
import ru.renlero.seller.evdaLia.paymentType.presentation.PresentationViewModelFactory;
import ru.renlero.seller.common.calendar.domain.ProviderFactory;
import ru.renlero.seller.common.mediaCarousel.presentation.MultiScreenViewModelFactory;
import ru.renlero.seller.common.onboarding.presentation.OnboardingViewModelFactory;
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase;
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListScreenFactory;
import ru.renlero.seller.registration.bindCompany.presentation.BindCompanyViewModel;
import ru.renlero.seller.registration.categoriesList.presentation.CategoriesListViewModelFactory;
import ru.renlero.seller.registration.categoriesList.presentation.CategoryListViewModel;
import ru.renlero.seller.registration.checkEmail.presentation.CheckEmailViewModel;
import ru.renlero.seller.registration.common.data.RegistrationMemoryStorage;
import ru.renlero.seller.registration.core.api.RegistrationApi;
import ru.renlero.seller.registration.countryList.domain.useCase.CountryFilterUseCaseFactory;
import ru.renlero.seller.registration.countryList.presentation.CountryListViewModel;
import ru.renlero.seller.registration.countryList.presentation.continueOnSite.ContinueOnSiteViewModel;
import ru.renlero.seller.registration.countryList.presentation.continueOnSite.ContinueOnSiteViewModelFactory;
import ru.renlero.seller.registration.errorDialog.presentation.RegistrationErrorViewModel;
import ru.renlero.seller.registration.noBound.presentation.OzonIdNoBoundCompaniesViewModel;
import ru.renlero.seller.registration.organizationList.presentation.OrganizationListViewModel;
import ru.renlero.seller.registration.productAmount.presentation.ProductAmountViewModel;
import ru.renlero.seller.registration.steps.presentation.RegistrationViewModel;
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationAnalyticsDelegateFactory;
import ru.renlero.seller.registration.steps.presentation.delegates.StepsDelegateFactory;
import ru.renlero.seller.registration.steps.presentation.delegates.StepsDelegateProviderFactory;
import ru.renlero.seller.registration.steps.presentation.delegates.StepsDelegateThirdFactory;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.NetworkComponent;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SignOutUseCaseImpl;

import auth.state.AccountRepository;
import auth.state.AuthStateHolder;

import products.repository.RegistrationMemoryCache_Factory;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;

import wx.AnalyticsTracker;

import app.di5.SwitchingFactory;

import app.calvilor.CategoriesModuleFactory;
import app.calvilor.CountriesModuleFactory;

import yy.ComponentBase;

public final class SellerComponent implements ComponentBase {

    /**
     * Provider of the ScreenRouter from the yz.AppComponent. The constructor assigns it first
     * because it reads this same object back as screenRouterProvider and passes it to all ten view
     * model factories.
     */
    public RouterDispatcherProvider routerProvider;

    /**
     * The DoubleCheck-wrapped RegistrationApi provider: the first get builds the API, and later
     * calls return that same instance. As a result, every factory fed through repositoryProvider
     * reaches one API object per component.
     */
    public dagger.internal.Provider<RegistrationApi> registrationApiProvider;
    /**
     * Registered under CategoryListViewModel.class in viewModelProviders.
     */
    public CategoriesListViewModelFactory categoriesListPresenter;
    /**
     * Registered under CountryListViewModel.class and built on countriesProvider plus the shared
     * CountryFilterUseCaseFactory instance.
     */
    public OnboardingViewModelFactory countryListPresenter;

    /**
     * Registered under CheckEmailViewModel.class. noBoundPresenter uses the same factory class but
     * with different arguments.
     */
    public MultiScreenViewModelFactory checkEmailPresenter;
    /**
     * Registered under RegistrationErrorViewModel.class.
     */
    public ChatAndViewModelProvider errorDialogPresenter;
    /**
     * Registered under ContinueOnSiteViewModel.class. productAmountPresenter uses the same factory
     * class with a different argument order.
     */
    public ContinueOnSiteViewModelFactory continueOnSiteBoundPresenter;

    /**
     * Registered under the no-bound companies view model class and built on dataProvider.
     */
    public MultiScreenViewModelFactory noBoundPresenter;
    /**
     * Registered under OrganizationListViewModel.class.
     */
    public PresentationViewModelFactory organizationListPresenter;

    /**
     * Registered under RegistrationViewModel.class, and it takes the widest set of dependencies
     * the constructor builds.
     */
    public CarriageListScreenFactory carriagesPresenter;
    /**
     * Registered under ProductAmountViewModel.class.
     */
    public ContinueOnSiteViewModelFactory productAmountPresenter;

    /**
     * Registered under BindCompanyViewModel.class. It is the only consumer of bindingRepository
     * and of the RegistrationMemoryCache_Factory instance.
     */
    public ModuleProviderFactory alnoNorRepository;

    /**
     * Each nested provider below reads from an app component on every get call and passes the
     * result through Preconditions.checkNotNullFromComponent before returning it; nothing is cached at this level.
     */
    public static final class CommonRepositoryProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public CommonRepositoryProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            // Reads the RegistrationMemoryStorage, and this provider feeds only
            // repositoryProvider.
            RegistrationMemoryStorage registrationData = this.delegate.registrationData();
            // A null result from the component throws here, so a missing binding fails at get time
            // rather than later inside a consumer.
            Preconditions.checkNotNullFromComponent(registrationData);
            return registrationData;
        }
    }

    /**
     * Returns the ListenerRegistry from the yz.AppComponent, and the constructor calls it
     * listenerRegistryProvider.
     */
    public static final class ProfileFlowProvider implements dagger.internal.Provider {
        public final yz.AppComponent delegate;

        public ProfileFlowProvider(yz.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            ListenerRegistry listenerRegistry = this.delegate.listenerRegistry();
            Preconditions.checkNotNullFromComponent(listenerRegistry);
            return listenerRegistry;
        }
    }

    /**
     * Returns the AuthStateHolder from the yz.AppComponent, and the constructor calls it
     * authStateProvider.
     */
    public static final class NetworkStatusProvider implements dagger.internal.Provider {
        public final yz.AppComponent delegate;

        public NetworkStatusProvider(yz.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            AuthStateHolder authStateHolder = this.delegate.authStateHolder();
            Preconditions.checkNotNullFromComponent(authStateHolder);
            return authStateHolder;
        }
    }

    /**
     * Returns the ExternalRouter that the di2.AppComponent gives from navigationRouter.
     */
    public static final class NavigationRouterProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public NavigationRouterProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            ExternalRouter navigationRouter = this.delegate.navigationRouter();
            Preconditions.checkNotNullFromComponent(navigationRouter);
            return navigationRouter;
        }
    }

    /**
     * Returns the AccountRepository from getUpdateService on the di2.AppComponent and is used only
     * by carriagesPresenter.
     */
    public static final class ProfileProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public ProfileProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            AccountRepository updateService = this.delegate.getUpdateService();
            Preconditions.checkNotNullFromComponent(updateService);
            return updateService;
        }
    }

    /**
     * Returns the AuthSession from the yz.AppComponent. Every view model factory takes it as
     * authSessionProvider, alongside authStateProvider, listenerRegistryProvider and the screen
     * router.
     */
    public static final class RouterProvider implements dagger.internal.Provider {
        public final yz.AppComponent delegate;

        public RouterProvider(yz.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            AuthSession authSession = this.delegate.authSession();
            Preconditions.checkNotNullFromComponent(authSession);
            return authSession;
        }
    }

    /**
     * Returns the AnalyticsTracker from the di2.AppComponent and is used only by
     * carriagesPresenter.
     */
    public static final class ProductProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public ProductProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            AnalyticsTracker analytics = this.delegate.getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return analytics;
        }
    }

    /**
     * Returns the SignOutUseCaseImpl from the di2.AppComponent and is used only by
     * carriagesPresenter.
     */
    public static final class SignOutUseCaseProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public SignOutUseCaseProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            SignOutUseCaseImpl signOutUseCase = this.delegate.signOutUseCase();
            Preconditions.checkNotNullFromComponent(signOutUseCase);
            return signOutUseCase;
        }
    }

    /**
     * Returns the TitledText from getPaymentGateway on the di2.AppComponent and feeds only
     * repositoryProvider.
     */
    public static final class AuthBindingProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public AuthBindingProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            TitledText paymentGateway = this.delegate.getPaymentGateway();
            Preconditions.checkNotNullFromComponent(paymentGateway);
            return paymentGateway;
        }
    }

    /**
     * Returns the ScreenRouter from the yz.AppComponent. The constructor makes one instance and
     * shares it everywhere.
     */
    public static final class RouterDispatcherProvider implements dagger.internal.Provider {
        public final yz.AppComponent delegate;

        public RouterDispatcherProvider(yz.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            ScreenRouter screenRouter = this.delegate.screenRouter();
            Preconditions.checkNotNullFromComponent(screenRouter);
            return screenRouter;
        }
    }

    /**
     * Returns the ResolveLocalizedUrlUseCase from the di2.AppComponent and is used only by
     * carriagesPresenter.
     */
    public static final class LocalizationProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public LocalizationProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            ResolveLocalizedUrlUseCase localization = this.delegate.localization();
            Preconditions.checkNotNullFromComponent(localization);
            return localization;
        }
    }

    /**
     * Returns the Retrofit.Builder from the di2.AppComponent and is passed only to
     * RegistrationApiProvider.
     */
    public static final class RetrofitBuilderProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public RetrofitBuilderProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            Retrofit.Builder retrofitBuilder = this.delegate.getRetrofitBuilder();
            Preconditions.checkNotNullFromComponent(retrofitBuilder);
            return retrofitBuilder;
        }
    }

    /**
     * Returns the NetworkComponent from the di2.AppComponent and is passed only to
     * RegistrationApiProvider.
     */
    public static final class HttpClientProvider implements dagger.internal.Provider {
        public final di2.AppComponent delegate;

        public HttpClientProvider(di2.AppComponent appComponent) {
            this.delegate = appComponent;
        }

        @Override
        public final Object get() {
            NetworkComponent networkComponent = this.delegate.networkComponent();
            Preconditions.checkNotNullFromComponent(networkComponent);
            return networkComponent;
        }
    }

    /**
     * The yz.AppComponent supplies the screen router, auth session, auth state holder and listener
     * registry, and the di2.AppComponent supplies all the rest. Each provider is built before the
     * factories that take it, so steps can move only while that order holds.
     */
    public SellerComponent(yz.AppComponent appComponent, di2.AppComponent appComponent2) {
        // Must come first, because screenRouterProvider further down is read back from this field.
        this.routerProvider = new RouterDispatcherProvider(appComponent);
        HttpClientProvider httpClientProvider = new HttpClientProvider(appComponent2);
        RetrofitBuilderProvider retrofitBuilderProvider = new RetrofitBuilderProvider(appComponent2);
        // Only this provider goes through dagger.internal.DoubleCheck.provider and is kept in a field. The
        // network and Retrofit builder providers that feed it stay unwrapped locals.
        dagger.internal.Provider registrationApi = this.registrationApiProvider = dagger.internal.DoubleCheck.provider(new RegistrationApiProvider(httpClientProvider, retrofitBuilderProvider));
        AuthBindingProvider authBindingProvider = new AuthBindingProvider(appComponent2);
        CommonRepositoryProvider commonRepositoryProvider = new CommonRepositoryProvider(appComponent2);
        // repositoryProvider is not wrapped in DoubleCheck. It is handed to most feature factories
        // below, and they all reach the same RegistrationApi through the memoized registrationApi.
        ProviderFactory repositoryProvider = new ProviderFactory(registrationApi, authBindingProvider, commonRepositoryProvider, 6);
        // bindingRepository feeds only alnoNorRepository.
        SwitchingFactory bindingRepository = new SwitchingFactory(repositoryProvider, 28);
        // These three, together with screenRouterProvider, form the same trailing group of
        // arguments passed to every view model factory below.
        RouterProvider authSessionProvider = new RouterProvider(appComponent);
        NetworkStatusProvider authStateProvider = new NetworkStatusProvider(appComponent);
        ProfileFlowProvider listenerRegistryProvider = new ProfileFlowProvider(appComponent);
        RouterDispatcherProvider screenRouterProvider = this.routerProvider;
        // The same screenRouterProvider object is passed as both the first and the sixth argument,
        // and RegistrationMemoryCache_Factory contributes its shared instance.
        this.alnoNorRepository = new ModuleProviderFactory(screenRouterProvider, RegistrationMemoryCache_Factory.InstanceHolder.INSTANCE, bindingRepository, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 4);
        // One shared CategoriesModuleFactory instance feeds the cell factory and both alert
        // factories.
        CategoriesModuleFactory categoriesModuleFactory = CategoriesModuleFactory.InstanceHolder.INSTANCE;
        CellDependencyFactory categoriesCellFactory = new CellDependencyFactory(repositoryProvider, categoriesModuleFactory, 16);
        // registrationAlertFactory and categoriesAlertFactory differ only in the trailing number,
        // and registrationAlertFactory is reused later by carriagesPresenter.
        AlertDependencyFactory registrationAlertFactory = new AlertDependencyFactory(repositoryProvider, categoriesModuleFactory, 23);
        AlertDependencyFactory categoriesAlertFactory = new AlertDependencyFactory(repositoryProvider, categoriesModuleFactory, 22);
        this.categoriesListPresenter = new CategoriesListViewModelFactory(screenRouterProvider, categoriesCellFactory, registrationAlertFactory, categoriesAlertFactory, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider);
        // Shared by checkEmailPresenter, errorDialogPresenter, carriagesPresenter and
        // continueOnSiteBoundPresenter.
        NavigationRouterProvider navigationRouterProvider = new NavigationRouterProvider(appComponent2);
        this.checkEmailPresenter = new MultiScreenViewModelFactory(screenRouterProvider, navigationRouterProvider, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 5);
        // Shared by countryListPresenter and carriagesPresenter.
        UseCaseSwitchingProvider countriesProvider = new UseCaseSwitchingProvider(repositoryProvider, CountriesModuleFactory.InstanceHolder.INSTANCE, 21);
        this.countryListPresenter = new OnboardingViewModelFactory(countriesProvider, CountryFilterUseCaseFactory.InstanceHolder.INSTANCE, screenRouterProvider, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 2);
        this.errorDialogPresenter = new ChatAndViewModelProvider(screenRouterProvider, navigationRouterProvider, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 4);
        // Shared by noBoundPresenter and carriagesPresenter.
        DataProviderFactory dataProvider = new DataProviderFactory(repositoryProvider, 25);
        // The same factory class as checkEmailPresenter, with dataProvider in place of the
        // navigation router and a different trailing number.
        this.noBoundPresenter = new MultiScreenViewModelFactory(screenRouterProvider, dataProvider, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 6);
        UseCaseProviderFactory organizationsProvider = new UseCaseProviderFactory(repositoryProvider, DomainInstanceFactory.InstanceHolder.INSTANCE, 16);
        this.organizationListPresenter = new PresentationViewModelFactory(screenRouterProvider, organizationsProvider, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 4);
        CellDependencyFactory productAmountCellFactory = new CellDependencyFactory(repositoryProvider, FeatureInstanceFactory.InstanceHolder.INSTANCE, 17);
        this.productAmountPresenter = new ContinueOnSiteViewModelFactory(screenRouterProvider, productAmountCellFactory, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 1);
        // The providers from here through localizationProvider are used only by
        // carriagesPresenter.
        SwitchingProvider switchingProvider = new SwitchingProvider(repositoryProvider, 17);
        ProfileProvider accountProvider = new ProfileProvider(appComponent2);
        SignOutUseCaseProvider signOutUseCaseProvider = new SignOutUseCaseProvider(appComponent2);
        EmptyStateDependencyFactory emptyStateFactory = new EmptyStateDependencyFactory(repositoryProvider, HubInstanceFactory.InstanceHolder.INSTANCE, 25);
        ProductProvider analyticsProvider = new ProductProvider(appComponent2);
        LocalizationProvider localizationProvider = new LocalizationProvider(appComponent2);
        // Takes providers from every branch above plus four shared step delegate factory
        // instances. A change to any of those dependencies therefore reaches this factory.
        this.carriagesPresenter = new CarriageListScreenFactory(screenRouterProvider, navigationRouterProvider, switchingProvider, countriesProvider, registrationAlertFactory, accountProvider, dataProvider, signOutUseCaseProvider, emptyStateFactory, analyticsProvider, localizationProvider, RegistrationAnalyticsDelegateFactory.InstanceHolder.INSTANCE, StepsDelegateFactory.InstanceHolder.INSTANCE, StepsDelegateProviderFactory.InstanceHolder.INSTANCE, StepsDelegateThirdFactory.InstanceHolder.INSTANCE, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 1);
        // Unlike productAmountPresenter, the navigation router comes before the screen router
        // here, and no feature cell factory is passed.
        this.continueOnSiteBoundPresenter = new ContinueOnSiteViewModelFactory(navigationRouterProvider, screenRouterProvider, authSessionProvider, authStateProvider, listenerRegistryProvider, screenRouterProvider, 0);
    }

    @Override // yy.ComponentBase
    public final Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>> viewModelProviders() {
        // The 10 matches the ten entries put below.
        dagger.internal.f_2 builder = new dagger.internal.f_2(10);
        // The raw Map type turns off generic checking, so the compiler does not confirm that each
        // value fits the declared dagger.internal.Provider<ViewModel> type.
        Map map = builder.a;
        // Each key is a distinct ViewModel class. Under Map.put, putting a class twice would keep
        // only the later provider.
        map.put(BindCompanyViewModel.class, this.alnoNorRepository);
        map.put(CategoryListViewModel.class, this.categoriesListPresenter);
        map.put(CheckEmailViewModel.class, this.checkEmailPresenter);
        map.put(CountryListViewModel.class, this.countryListPresenter);
        map.put(RegistrationErrorViewModel.class, this.errorDialogPresenter);
        map.put(OzonIdNoBoundCompaniesViewModel.class, this.noBoundPresenter);
        map.put(OrganizationListViewModel.class, this.organizationListPresenter);
        map.put(ProductAmountViewModel.class, this.productAmountPresenter);
        // RegistrationViewModel is served by the carriagesPresenter field.
        map.put(RegistrationViewModel.class, this.carriagesPresenter);
        map.put(ContinueOnSiteViewModel.class, this.continueOnSiteBoundPresenter);
        return builder.a();
    }
}
