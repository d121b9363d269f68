/*
 * Builds the dependency graph for the registration screens from two parent components,
 * AppComponent and RegistrationDependencies, and exposes eighteen view-model providers keyed by
 * view-model class. The nested providers each fetch one dependency from a parent on every get().
 * The constructor layers shared use-case, mapper and factory providers on top of them, and the API
 * client and the application repository are memoized so each resolves to a single instance for
 * this component. viewModelProviders() only places the stored fields into a map. Construction
 * order matters, because later steps read fields that earlier steps set.
 */
package registration.component;

import account.AccountInfo;
import alerts.AlertMapper;
import androidx.lifecycle.ViewModel;
import app.AppComponent;
import application.ApplicationMapper;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import category.CategoryStateMapper;
import dagger.internal.Preconditions;
import dependencies.RegistrationDependencies;
import ui.layout.attr.ComponentBase;
import errors.ErrorFactory;
import events.EventFactory;
import dagger.internal.Provider;
import items.ItemFactory;
import java.util.Map;
import mapping.CategoryMapper;
import mapping.CountryMapper;
import storage.memory.InMemoryStorageAdapter;
import onboarding.OnboardingUseCaseFactory;
import app.di5.ProviderFactory;
import app.di5.ServiceFactory;
import resources.ResourceFactory;
import retrofit2.Retrofit;
import ru.RegistrationApiFactory;
import ru.renlero.android.messenger.blocks.alert.AlertDependencyFactory;
import ru.renlero.android.messenger.blocks.cell.CellDependencyFactory;
import ru.renlero.android.messenger.blocks.chatGroups.ChatGroupsDependencyFactory;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.framework.data.DataCacheFactory;
import ru.renlero.android.messenger.framework.data.DataFactory;
import ru.renlero.android.messenger.framework.data.remote.mapper.UseCaseSwitchingProvider;
import ru.renlero.android.messenger.framework.data.repository.ChatAndViewModelProvider;
import ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider;
import ru.renlero.android.messenger.framework.domain.usecases.UseCaseMapperProvider;
import ru.renlero.android.messenger.framework.domain.usecases.UseCaseProvider;
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.CampaignsFilterViewModelFactory;
import ru.renlero.seller.evdaLia.paymentType.presentation.PresentationViewModelFactory;
import ru.renlero.seller.evdaLia.promotionInfo.PromotionInfoSwitchingProvider;
import ru.renlero.seller.common.mediaCarousel.presentation.MultiScreenViewModelFactory;
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModelFactory;
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase;
import ru.renlero.seller.menuScreen.presentation.delegates.ViewModelSwitchProvider;
import ru.renlero.seller.postings.postings.common.domain.mappers.MultiTypeProvider;
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.MandatoryMarkScannerViewModelProvider;
import ru.renlero.seller.products.editCreate.selectCategory.presentation.SelectCategoryViewModelFactory;
import ru.renlero.seller.registration.countryList.presentation.continueOnSite.ContinueOnSiteViewModelFactory;
import ru.renlero.seller.registration2.bindCompany.presentation.BindCompanyViewModel;
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewModel;
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailViewModel;
import ru.renlero.seller.registration2.common.data.RegistrationCommonData;
import ru.renlero.seller.registration2.common.domain.useCase.RegistrationStepUseCaseFactory;
import ru.renlero.seller.registration2.common.domain.useCase.RegistrationUseCaseFactory;
import ru.renlero.seller.registration2.core.api.RegistrationApi;
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository;
import ru.renlero.seller.registration2.countryList.domain.useCase.FilterCountriesByNameUseCaseFactory;
import ru.renlero.seller.registration2.countryList.presentation.CountryListViewModel;
import ru.renlero.seller.registration2.countryList.presentation.continueOnSite.ContinueOnSiteViewModel;
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorDialogViewModel;
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel;
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewModel;
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListViewModel;
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountViewModel;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.FirstStepMasterUseCaseFactory;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.FirstStepMasterValidatorFactory;
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewModel;
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogViewModel;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.FourthStepDataUseCaseFactory;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.FourthStepSubmitUseCaseFactory;
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepViewModel;
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepViewModelFactory;
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepViewModel;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.DependencyProviderFactory;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepGatewayFactory;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepUseCaseFactory;
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepViewModel;
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.ThirdStepViewModelFactory;
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.RequisitesSelectCityViewModel;
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionViewModel;
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModel;
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModelFactory;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.NetworkComponent;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SignOutUseCaseImpl;
import auth.state.AccountRepository;
import auth.state.AuthStateHolder;
import dashboard.settings.storage.PreferencesStore;
import taxation.TaxationSystemMapper;
import text.TitledText;

/**
 * Dagger component wiring the view model providers of the registration flow.
 */
public final class RegistrationComponent implements ComponentBase {
    /**
     * Supplies the AuthSession from AppComponent. The same object is the authSession local that
     * every view-model factory in the constructor receives.
     */
    public RouterHolderProvider routerHolderProvider;
    /**
     * UseCaseProvider over the memoized API, TitledText and RegistrationCommonData providers
     * (trailing 7). It is read back from this field when resourcesEmptyState is built.
     */
    public UseCaseProvider apiCallUseCase;
    /**
     * Supplies the ListenerRegistry from AppComponent. It is shared as the listeners argument of
     * every view-model factory.
     */
    public InteractorProvider interactorProvider;
    /**
     * Supplies the AuthStateHolder from AppComponent. It is shared as the authState argument of
     * every view-model factory.
     */
    public PreferencesProvider userSessionProvider;
    /**
     * DependencyProviderFactory over registrationUseCase (trailing 1). It is passed to
     * registrationViewModel and firstStepViewModel. It is a different object from the
     * thirdStepDependencies local, which is built on applicationRepository with trailing 0.
     */
    public DependencyProviderFactory thirdStepUseCase;
    /**
     * Supplies ResolveLocalizedUrlUseCase. The one instance is shared by registrationViewModel and
     * onboardingViewModel.
     */
    public LocalizationUseCaseProvider localizationUseCaseProvider;
    /**
     * Holds the DoubleCheck-wrapped provider, so repeated get() calls return the first instance
     * created. The requisites steps and onboarding are all built on this same provider.
     */
    public Provider<RegistrationApplicationRepository> registrationApplicationRepositoryProvider;
    public Provider<RegistrationApi> registrationApiProvider;
    /**
     * Supplies the ScreenRouter. It is assigned before anything else because the router local is
     * read back from this field.
     */
    public RouterProvider routerProvider;
    /**
     * This field and the other view-model fields are found by class key in viewModelProviders(),
     * not by field name. This one answers TaxationSystemDialogViewModel.
     */
    public MultiTypeProvider taxationSystemPostingsMapper;
    public RequisitesFourthStepViewModelFactory fourthStepViewModel;
    /**
     * Shares its type with productAmountRepository but wraps a different alert factory. This one
     * wraps regionAlert, the same object selectRegionViewModel wraps.
     */
    public ChatAndViewModelProvider selectCityViewModel;
    public TelegramDialogViewModelFactory telegramDialogViewModel;
    /**
     * Supplies AccountInfo from RegistrationDependencies. It goes to the registration, first,
     * second, third and fourth step factories.
     */
    public AccountInfoProvider accountInfoProvider;
    public ContinueOnSiteViewModelFactory continueOnSiteViewModel;
    public SelectCategoryViewModelFactory requisitesSecondStepViewModel;
    public ViewModelSwitchProvider onboardingViewModel;
    public MultiScreenViewModelFactory selectRegionViewModel;
    public CampaignsFilterViewModelFactory campaignFilterViewModel;
    public ThirdStepViewModelFactory thirdStepViewModel;
    public RegistrationViewModelFactory registrationViewModel;
    public PresentationViewModelFactory paymentTypeViewModel;
    public MandatoryMarkScannerViewModelProvider firstStepViewModel;
    /**
     * Registered under ProductAmountViewModel. It wraps productAmountAlert, which is built over
     * registrationUseCase and AlertMapper.
     */
    public ChatAndViewModelProvider productAmountRepository;
    /**
     * Registered under OzonIdNoBoundCompaniesViewModel and built over noBoundUseCase.
     * promotionInfoStatsViewModel has the same type but is built over organizationsSwitching.
     */
    public PromotionInfoSwitchingProvider promotionInfoViewModel;
    /**
     * Registered under CountryListViewModel. It combines countriesCell with the
     * FilterCountriesByName singleton.
     */
    public MultiTypeProvider postingsItemMapper;
    public PromotionInfoSwitchingProvider promotionInfoStatsViewModel;
    /**
     * Registered under BindCompanyViewModel. It is the only consumer of bindCompanyUseCase.
     */
    public MultiTypeProvider postingsMapper;
    /**
     * Supplies the ExternalRouter. The continue-on-site, payment-type, registration,
     * telegram-dialog and onboarding factories receive it.
     */
    public NavigatorProvider navigatorHolder;

    /**
     * Neither parent component is stored directly; each is kept only inside the nested providers
     * that read from it. Statement order is load-bearing. routerProvider, apiCallUseCase,
     * thirdStepUseCase, accountInfoProvider, routerHolderProvider, userSessionProvider,
     * interactorProvider, localizationUseCaseProvider and navigatorHolder are all read back from
     * fields later in this constructor. Moving a read above its assignment would pass null into a
     * factory.
     */
    public RegistrationComponent(AppComponent appComponent, RegistrationDependencies diComponent) {
        this.routerProvider = new RouterProvider(appComponent);
        // Two of the three inputs to the API factory come from RegistrationDependencies: the
        // network component and the Retrofit builder.
        NetworkClientProvider networkClientProvider = new NetworkClientProvider(diComponent);
        RetrofitBuilderProvider retrofitBuilderProvider = new RetrofitBuilderProvider(diComponent);
        // Only this provider and applicationRepository go through dagger.internal.DoubleCheck.provider. The
        // wrapped result, not the raw factory, is stored in the field and passed to both
        // UseCaseProvider chains (trailing 7 and 8), so both hold the same object.
        Provider registrationApi = dagger.internal.DoubleCheck.provider(new RegistrationApiFactory(networkClientProvider, retrofitBuilderProvider));
        this.registrationApiProvider = registrationApi;
        ConfigurationProvider configurationProvider = new ConfigurationProvider(diComponent);
        RegistrationDataProvider registrationDataProvider = new RegistrationDataProvider(diComponent);
        // The main network-backed use case for the early screens. Bind company, categories,
        // countries, no-bound companies, organizations, product amount and the steps dependencies
        // all derive from it.
        UseCaseProvider registrationUseCase = new UseCaseProvider(registrationApi, configurationProvider,
                registrationDataProvider, 7);
        this.apiCallUseCase = registrationUseCase;
        // Wraps registrationUseCase for the bind-company screen only. noBoundUseCase below uses
        // the same class with another trailing value.
        SwitchingProvider bindCompanyUseCase = new SwitchingProvider(registrationUseCase, 18);
        // authSession, authState and listeners, followed by router, are passed together to every
        // one of the eighteen view-model factories, always in that order. Keep that order when
        // adding a factory.
        RouterHolderProvider authSession = new RouterHolderProvider(appComponent);
        this.routerHolderProvider = authSession;
        PreferencesProvider authState = new PreferencesProvider(appComponent);
        this.userSessionProvider = authState;
        InteractorProvider listeners = new InteractorProvider(appComponent);
        this.interactorProvider = listeners;
        // The router local is the routerProvider field itself. Most factories receive it twice:
        // once first and once right after listeners.
        RouterProvider router = this.routerProvider;
        // InstanceHolder.INSTANCE is a static field, so this singleton is shared with every other
        // component that reads it. It is also reused below in registrationStepAlert.
        RegistrationUseCaseFactory registrationUseCaseFactory = RegistrationUseCaseFactory.InstanceHolder.INSTANCE;
        this.postingsMapper = new MultiTypeProvider(router, registrationUseCaseFactory, bindCompanyUseCase, authSession,
                authState, listeners, router, 3);
        CategoryMapper categoryMapper = CategoryMapper.InstanceHolder.INSTANCE;
        // categoryMapper is paired with registrationUseCase three ways for the category list.
        // categoriesEmptyState is also handed to registrationViewModel.
        UseCaseMapperProvider categoriesUseCase = new UseCaseMapperProvider(registrationUseCase, categoryMapper, 17);
        EmptyStateDependencyFactory categoriesEmptyState = new EmptyStateDependencyFactory(registrationUseCase,
                categoryMapper, 27);
        UseCaseSwitchingProvider categoriesSwitching = new UseCaseSwitchingProvider(registrationUseCase,
                categoryMapper, 22);
        CategoryStateMapper categoryStateMapper = CategoryStateMapper.InstanceHolder.INSTANCE;
        this.campaignFilterViewModel = new CampaignsFilterViewModelFactory(router, categoriesUseCase,
                categoriesEmptyState, categoriesSwitching, categoryStateMapper, authSession, authState, listeners,
                router, 2);
        // Kept in navigatorHolder so onboardingViewModel can read it back from the field at the
        // end of the constructor.
        NavigatorProvider navigator = new NavigatorProvider(diComponent);
        this.navigatorHolder = navigator;
        this.continueOnSiteViewModel = new ContinueOnSiteViewModelFactory(router, navigator, authSession, authState,
                listeners, router, 2);
        CountryMapper countryMapper = CountryMapper.InstanceHolder.INSTANCE;
        // countriesCell serves both the country list (postingsItemMapper) and
        // registrationViewModel. Both therefore hold the same cell factory object.
        CellDependencyFactory countriesCell = new CellDependencyFactory(registrationUseCase, countryMapper, 18);
        FilterCountriesByNameUseCaseFactory filterCountriesByName = FilterCountriesByNameUseCaseFactory.InstanceHolder.INSTANCE;
        this.postingsItemMapper = new MultiTypeProvider(countriesCell, filterCountriesByName, router, authSession,
                authState, listeners, router, 4);
        this.paymentTypeViewModel = new PresentationViewModelFactory(router, navigator, authSession, authState,
                listeners, router, 5);
        // noBoundUseCase is shared by promotionInfoViewModel and registrationViewModel.
        SwitchingProvider noBoundUseCase = new SwitchingProvider(registrationUseCase, 19);
        this.promotionInfoViewModel = new PromotionInfoSwitchingProvider(router, noBoundUseCase, authSession,
                authState, listeners, router, 6);
        // resourceFactory is combined with three different sources: registrationUseCase here,
        // apiCallUseCase for resourcesEmptyState, and applicationRepository for firstStepUseCase.
        ResourceFactory resourceFactory = ResourceFactory.InstanceHolder.INSTANCE;
        UseCaseSwitchingProvider organizationsSwitching = new UseCaseSwitchingProvider(registrationUseCase,
                resourceFactory, 24);
        this.promotionInfoStatsViewModel = new PromotionInfoSwitchingProvider(router, organizationsSwitching,
                authSession, authState, listeners, router, 7);
        AlertMapper alertMapper = AlertMapper.InstanceHolder.INSTANCE;
        AlertDependencyFactory productAmountAlert = new AlertDependencyFactory(registrationUseCase, alertMapper, 25);
        this.productAmountRepository = new ChatAndViewModelProvider(router, productAmountAlert, authSession, authState,
                listeners, router, 5);
        // Stored as the thirdStepUseCase field, which firstStepViewModel reads back further down.
        DependencyProviderFactory stepsDependencies = new DependencyProviderFactory(registrationUseCase, 1);
        this.thirdStepUseCase = stepsDependencies;
        // Despite its name, this provider returns AccountRepository. It is used only by
        // registrationViewModel.
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(diComponent);
        SignOutUseCaseProvider signOutUseCaseProvider = new SignOutUseCaseProvider(diComponent);
        ItemFactory itemFactory = ItemFactory.InstanceHolder.INSTANCE;
        UseCaseSwitchingProvider itemsSwitching = new UseCaseSwitchingProvider(registrationUseCase, itemFactory, 27);
        AccountInfoProvider accountInfo = new AccountInfoProvider(diComponent);
        this.accountInfoProvider = accountInfo;
        LocalizationUseCaseProvider localization = new LocalizationUseCaseProvider(diComponent);
        this.localizationUseCaseProvider = localization;
        RegistrationStepUseCaseFactory registrationStepUseCaseFactory = RegistrationStepUseCaseFactory.InstanceHolder.INSTANCE;
        // Built only from two static singletons, with no network or repository input.
        AlertDependencyFactory registrationStepAlert = new AlertDependencyFactory(registrationUseCaseFactory,
                registrationStepUseCaseFactory, 28);
        // Takes the largest set of inputs. Along with fourthStepViewModel, it is one of the two
        // view-model factories built without a trailing integer.
        this.registrationViewModel = new RegistrationViewModelFactory(router, navigator, stepsDependencies,
                countriesCell, categoriesEmptyState, deviceInfoProvider, noBoundUseCase, signOutUseCaseProvider,
                itemsSwitching, accountInfo, localization, registrationStepAlert, authSession, authState, listeners,
                router);
        this.telegramDialogViewModel = new TelegramDialogViewModelFactory(navigator, router, authSession, authState,
                listeners, router, 4);
        ApplicationMapper applicationMapper = ApplicationMapper.InstanceHolder.INSTANCE;
        // Reuses the same registrationApi and configurationProvider as registrationUseCase, with
        // ApplicationMapper where RegistrationCommonData was (trailing 8). Because DoubleCheck
        // caches the first result, every provider below built from applicationRepository reads one
        // shared object.
        Provider applicationRepository = dagger.internal.DoubleCheck.provider(new UseCaseProvider(registrationApi,
                configurationProvider, applicationMapper, 8));
        this.registrationApplicationRepositoryProvider = applicationRepository;
        // this.apiCallUseCase is the registrationUseCase object set earlier. resourcesEmptyState
        // is then reused by firstStepEmptyState, thirdStepUseCaseProvider and fourthStepSwitching.
        EmptyStateDependencyFactory resourcesEmptyState = new EmptyStateDependencyFactory(this.apiCallUseCase,
                resourceFactory, 26);
        EmptyStateDependencyFactory firstStepEmptyState = new EmptyStateDependencyFactory(applicationRepository,
                resourcesEmptyState, 28);
        UseCaseMapperProvider firstStepUseCase = new UseCaseMapperProvider(resourceFactory, applicationRepository, 18);
        ChatGroupsDependencyFactory firstStepChatGroups = new ChatGroupsDependencyFactory(applicationRepository, 22);
        FirstStepMasterValidatorFactory firstStepValidatorFactory = FirstStepMasterValidatorFactory.InstanceHolder.INSTANCE;
        // The first-step cell factory is built only from static singletons, so it does not depend
        // on the repository.
        CellDependencyFactory firstStepCell = new CellDependencyFactory(registrationStepUseCaseFactory,
                firstStepValidatorFactory, 19);
        // Reads the shared providers from fields instead of locals; they are the same objects as
        // authSession, authState and listeners. It also receives this.thirdStepUseCase, the
        // registrationUseCase-based dependency factory, rather than thirdStepDependencies.
        this.firstStepViewModel = new MandatoryMarkScannerViewModelProvider(router, firstStepEmptyState,
                this.thirdStepUseCase, firstStepUseCase, this.accountInfoProvider, firstStepChatGroups, firstStepCell,
                this.routerHolderProvider, this.userSessionProvider, this.interactorProvider, router, 1);
        EventFactory eventFactory = EventFactory.InstanceHolder.INSTANCE;
        UseCaseSwitchingProvider secondStepSwitching = new UseCaseSwitchingProvider(applicationRepository,
                eventFactory, 25);
        CellDependencyFactory secondStepCell = new CellDependencyFactory(applicationRepository, eventFactory, 20);
        // repositoryProviderFactory is one object shared by the second, third and fourth step
        // factories.
        ProviderFactory repositoryProviderFactory = new ProviderFactory(applicationRepository, 29);
        this.requisitesSecondStepViewModel = new SelectCategoryViewModelFactory(router, secondStepSwitching,
                secondStepCell, accountInfo, repositoryProviderFactory, authSession, authState, listeners, router, 1);
        ThirdStepGatewayFactory thirdStepGatewayFactory = ThirdStepGatewayFactory.InstanceHolder.INSTANCE;
        ThirdStepUseCaseFactory thirdStepUseCaseFactory = ThirdStepUseCaseFactory.InstanceHolder.INSTANCE;
        // The third-step alert factory uses only two singletons. The repository reaches the third
        // step through thirdStepService, thirdStepDependencies and thirdStepSwitching.
        AlertDependencyFactory thirdStepAlert = new AlertDependencyFactory(thirdStepGatewayFactory,
                thirdStepUseCaseFactory, 27);
        ServiceFactory thirdStepService = new ServiceFactory(21, applicationRepository);
        UseCaseProvider thirdStepUseCaseProvider = new UseCaseProvider(applicationRepository, thirdStepService,
                resourcesEmptyState, 10);
        // Passed to the view-model factory directly and also wrapped in thirdStepSwitching, so
        // both paths share this instance.
        DependencyProviderFactory thirdStepDependencies = new DependencyProviderFactory(applicationRepository, 0);
        UseCaseSwitchingProvider thirdStepSwitching = new UseCaseSwitchingProvider(applicationRepository,
                thirdStepDependencies, 26);
        this.thirdStepViewModel = new ThirdStepViewModelFactory(router, accountInfo, thirdStepAlert,
                thirdStepUseCaseProvider, thirdStepDependencies, thirdStepSwitching, repositoryProviderFactory,
                authSession, authState, listeners, router, 0);
        // The taxation dialog reads the repository through this switching provider and maps it
        // with the TaxationSystemMapper singleton.
        SwitchingProvider taxationSwitching = new SwitchingProvider(applicationRepository, 20);
        TaxationSystemMapper taxationSystemMapper = TaxationSystemMapper.InstanceHolder.INSTANCE;
        this.taxationSystemPostingsMapper = new MultiTypeProvider(router, taxationSystemMapper, taxationSwitching,
                authSession, authState, listeners, router, 5);
        ErrorFactory errorFactory = ErrorFactory.InstanceHolder.INSTANCE;
        // regionAlert is shared by selectRegionViewModel and selectCityViewModel, so both dialogs
        // work over the same alert factory.
        AlertDependencyFactory regionAlert = new AlertDependencyFactory(applicationRepository, errorFactory, 24);
        this.selectRegionViewModel = new MultiScreenViewModelFactory(router, regionAlert, authSession, authState,
                listeners, router, 7);
        this.selectCityViewModel = new ChatAndViewModelProvider(router, regionAlert, authSession, authState, listeners,
                router, 6);
        // Supplies InMemoryStorageAdapter. The one instance is shared by fourthStepViewModel and
        // onboardingViewModel.
        ProfileProvider profileProvider = new ProfileProvider(diComponent);
        FirstStepMasterUseCaseFactory firstStepMasterUseCaseFactory = FirstStepMasterUseCaseFactory.InstanceHolder.INSTANCE;
        AlertDependencyFactory fourthStepAlert = new AlertDependencyFactory(applicationRepository,
                firstStepMasterUseCaseFactory, 26);
        DataFactory fourthStepData = new DataFactory(applicationRepository, 25);
        UseCaseSwitchingProvider fourthStepSwitching = new UseCaseSwitchingProvider(applicationRepository,
                resourcesEmptyState, 23);
        UseCaseMapperProvider fourthStepUseCase = new UseCaseMapperProvider(applicationRepository,
                fourthStepSwitching, 19);
        DataCacheFactory fourthStepCache = new DataCacheFactory(applicationRepository, 26);
        FourthStepDataUseCaseFactory fourthStepDataUseCaseFactory = FourthStepDataUseCaseFactory.InstanceHolder.INSTANCE;
        FourthStepSubmitUseCaseFactory fourthStepSubmitUseCaseFactory = FourthStepSubmitUseCaseFactory.InstanceHolder.INSTANCE;
        // Built only from the fourth-step data and submit singletons. The repository-backed
        // fourth-step inputs are fourthStepAlert, fourthStepData, fourthStepUseCase and
        // fourthStepCache.
        EmptyStateDependencyFactory fourthStepEmptyState = new EmptyStateDependencyFactory(
                fourthStepDataUseCaseFactory, fourthStepSubmitUseCaseFactory, 29);
        this.fourthStepViewModel = new RequisitesFourthStepViewModelFactory(router, profileProvider, fourthStepAlert,
                accountInfo, repositoryProviderFactory, fourthStepData, fourthStepUseCase, fourthStepCache,
                fourthStepEmptyState, authSession, authState, listeners, router);
        PreferencesStoreProvider preferencesStoreProvider = new PreferencesStoreProvider(diComponent);
        // Onboarding chain: PreferencesStore feeds onboardingChatGroups, which feeds
        // onboardingService. That service joins applicationRepository and the onboarding singleton
        // in onboardingUseCase.
        ChatGroupsDependencyFactory onboardingChatGroups = new ChatGroupsDependencyFactory(preferencesStoreProvider,
                21);
        ServiceFactory onboardingService = new ServiceFactory(20, onboardingChatGroups);
        OnboardingUseCaseFactory onboardingUseCaseFactory = OnboardingUseCaseFactory.InstanceHolder.INSTANCE;
        UseCaseProvider onboardingUseCase = new UseCaseProvider(applicationRepository, onboardingUseCaseFactory,
                onboardingService, 9);
        // Supplies the ViewEventBus. Only onboardingViewModel receives it.
        AppCoreProvider appCoreProvider = new AppCoreProvider(diComponent);
        this.onboardingViewModel = new ViewModelSwitchProvider(onboardingUseCase, profileProvider,
                this.localizationUseCaseProvider, this.navigatorHolder, router, appCoreProvider, authSession,
                authState, listeners, router, 3);
    }

    /**
     * Each call starts a new map, but the eighteen provider objects placed in it are the fields
     * built once in the constructor. Repeated calls therefore share providers. Lookup is by exact
     * view-model class, and a class not listed here has no entry.
     */
    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // 18 matches the number of put calls below.
        dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(18);
        Map map = mapBuilder.a;
        // Follow the key, not the field name, when changing a screen. For example, postingsMapper
        // answers BindCompanyViewModel, and productAmountRepository answers
        // ProductAmountViewModel. Under Map's put contract, a repeated key would replace the
        // earlier provider.
        map.put(BindCompanyViewModel.class, postingsMapper);
        map.put(CategoryListViewModel.class, campaignFilterViewModel);
        // CheckEmailViewModel gets continueOnSiteViewModel, whose factory takes router, navigator
        // and the four shared providers.
        map.put(CheckEmailViewModel.class, continueOnSiteViewModel);
        map.put(CountryListViewModel.class, postingsItemMapper);
        map.put(RegistrationErrorDialogViewModel.class, paymentTypeViewModel);
        map.put(OzonIdNoBoundCompaniesViewModel.class, promotionInfoViewModel);
        map.put(OrganizationListViewModel.class, promotionInfoStatsViewModel);
        map.put(ProductAmountViewModel.class, productAmountRepository);
        map.put(RegistrationViewModel.class, registrationViewModel);
        // ContinueOnSiteViewModel is served by the telegramDialogViewModel field, not the
        // continueOnSiteViewModel field.
        map.put(ContinueOnSiteViewModel.class, telegramDialogViewModel);
        map.put(RequisitesFirstStepViewModel.class, firstStepViewModel);
        map.put(RequisitesSecondStepViewModel.class, requisitesSecondStepViewModel);
        map.put(RequisitesThirdStepViewModel.class, thirdStepViewModel);
        map.put(TaxationSystemDialogViewModel.class, taxationSystemPostingsMapper);
        map.put(RequisitesSelectRegionViewModel.class, selectRegionViewModel);
        map.put(RequisitesSelectCityViewModel.class, selectCityViewModel);
        map.put(RequisitesFourthStepViewModel.class, fourthStepViewModel);
        // The only entry whose provider receives the ViewEventBus and the onboarding use-case
        // chain.
        map.put(RegistrationOnboardingViewModel.class, onboardingViewModel);
        return mapBuilder.a();
    }

    /**
     * Each nested provider holds only the component it reads from. It asks that component again on
     * every get() and keeps no copy of the result. The value is passed to Preconditions.checkNotNullFromComponent and then
     * returned.
     */
    public static final class NetworkClientProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public NetworkClientProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            NetworkComponent networkComponent = diComponent.networkComponent();
            Preconditions.checkNotNullFromComponent(networkComponent);
            return networkComponent;
        }
    }

    /**
     * Returns the Retrofit.Builder held by RegistrationDependencies. Together with
     * NetworkClientProvider, it is an input to RegistrationApiFactory.
     */
    public static final class RetrofitBuilderProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public RetrofitBuilderProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        /**
         * Returns the builder object itself, as the parent handed it over. Anything holding this
         * provider sees the same builder the parent holds.
         */
        @Override
        public final Object get() {
            Retrofit.Builder builder = diComponent.retrofitBuilder();
            Preconditions.checkNotNullFromComponent(builder);
            return builder;
        }
    }

    /**
     * Returns the parent's TitledText. It feeds both the registrationUseCase and
     * applicationRepository chains.
     */
    public static final class ConfigurationProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public ConfigurationProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            TitledText titledText = diComponent.titledText();
            Preconditions.checkNotNullFromComponent(titledText);
            return titledText;
        }
    }

    /**
     * Returns RegistrationCommonData. It feeds only registrationUseCase; the application
     * repository chain uses ApplicationMapper in its place.
     */
    public static final class RegistrationDataProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public RegistrationDataProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            RegistrationCommonData registrationCommonData = diComponent.registrationCommonData();
            Preconditions.checkNotNullFromComponent(registrationCommonData);
            return registrationCommonData;
        }
    }

    /**
     * Returns the ScreenRouter from AppComponent. This is the router that every view-model factory
     * receives.
     */
    public static final class RouterProvider implements Provider {
        public final AppComponent appComponent;

        public RouterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ScreenRouter screenRouter = appComponent.screenRouter();
            Preconditions.checkNotNullFromComponent(screenRouter);
            return screenRouter;
        }
    }

    /**
     * Returns the ExternalRouter from RegistrationDependencies. It is a separate router from the
     * ScreenRouter above.
     */
    public static final class NavigatorProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public NavigatorProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            ExternalRouter externalRouter = diComponent.externalRouter();
            Preconditions.checkNotNullFromComponent(externalRouter);
            return externalRouter;
        }
    }

    /**
     * Returns the AuthSession from AppComponent, not a router holder. It is one of the four
     * providers shared by all view-model factories.
     */
    public static final class RouterHolderProvider implements Provider {
        public final AppComponent appComponent;

        public RouterHolderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AuthSession authSession = appComponent.authSession();
            Preconditions.checkNotNullFromComponent(authSession);
            return authSession;
        }
    }

    /**
     * Returns the AuthStateHolder from AppComponent, despite the class name. It is stored in
     * userSessionProvider.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent appComponent;

        public PreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AuthStateHolder authStateHolder = appComponent.authStateHolder();
            Preconditions.checkNotNullFromComponent(authStateHolder);
            return authStateHolder;
        }
    }

    /**
     * Returns the InMemoryStorageAdapter from RegistrationDependencies, despite the class name.
     */
    public static final class ProfileProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public ProfileProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            InMemoryStorageAdapter inMemoryStorage = diComponent.inMemoryStorage();
            Preconditions.checkNotNullFromComponent(inMemoryStorage);
            return inMemoryStorage;
        }
    }

    /**
     * Returns the ListenerRegistry from AppComponent, despite the class name. It is stored in
     * interactorProvider.
     */
    public static final class InteractorProvider implements Provider {
        public final AppComponent appComponent;

        public InteractorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ListenerRegistry listenerRegistry = appComponent.listenerRegistry();
            Preconditions.checkNotNullFromComponent(listenerRegistry);
            return listenerRegistry;
        }
    }

    /**
     * Returns AccountInfo. It is stored in accountInfoProvider and given to the registration and
     * four requisites-step factories.
     */
    public static final class AccountInfoProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public AccountInfoProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            AccountInfo accountInfo = diComponent.accountInfo();
            Preconditions.checkNotNullFromComponent(accountInfo);
            return accountInfo;
        }
    }

    /**
     * Returns SignOutUseCaseImpl. It is used only by registrationViewModel.
     */
    public static final class SignOutUseCaseProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public SignOutUseCaseProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            SignOutUseCaseImpl signOutUseCase = diComponent.signOutUseCase();
            Preconditions.checkNotNullFromComponent(signOutUseCase);
            return signOutUseCase;
        }
    }

    /**
     * Returns the ViewEventBus, despite the class name. It is used only for onboarding.
     */
    public static final class AppCoreProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public AppCoreProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            ViewEventBus viewEventBus = diComponent.viewEventBus();
            Preconditions.checkNotNullFromComponent(viewEventBus);
            return viewEventBus;
        }
    }

    /**
     * Returns ResolveLocalizedUrlUseCase. It is stored in localizationUseCaseProvider.
     */
    public static final class LocalizationUseCaseProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public LocalizationUseCaseProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            ResolveLocalizedUrlUseCase localizationUseCase = diComponent.localizationUseCase();
            Preconditions.checkNotNullFromComponent(localizationUseCase);
            return localizationUseCase;
        }
    }

    /**
     * Returns AccountRepository, despite the class name. It is used only by registrationViewModel.
     */
    public static final class DeviceInfoProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public DeviceInfoProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        @Override
        public final Object get() {
            AccountRepository accountRepository = diComponent.accountRepository();
            Preconditions.checkNotNullFromComponent(accountRepository);
            return accountRepository;
        }
    }

    /**
     * Returns the PreferencesStore. It is the start of the onboarding chain through
     * onboardingChatGroups.
     */
    public static final class PreferencesStoreProvider implements Provider {
        public final RegistrationDependencies diComponent;

        public PreferencesStoreProvider(RegistrationDependencies diComponent) {
            this.diComponent = diComponent;
        }

        /**
         * Like every get() here, this re-reads the parent on each call and keeps no copy. It
         * throws NullPointerException via Preconditions if the parent returns null, so a missing
         * binding fails at get() time, not when the component is constructed.
         */
        @Override
        public final Object get() {
            PreferencesStore preferencesStore = diComponent.preferencesStore();
            Preconditions.checkNotNullFromComponent(preferencesStore);
            return preferencesStore;
        }
    }
}
