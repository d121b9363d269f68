/*
 * Wires the advertising campaigns feature's screens to their dependencies. The constructor eagerly
 * builds the campaigns API, one repository and two mapper sets. Each nested provider then
 * assembles a view model from those shared objects plus accessors on [EvdaLiaDependencies] read at
 * get() time. The three map methods hand out the same class-to-provider mapping. Every view model
 * passes through withBase, which fills in the base session, auth state, listener registry and
 * router when the root component is present. All screens made by one component wrap the same
 * repository object, while each get() creates its own use cases and helpers around it.
 */
package app.evdalia.di;

import androidx.lifecycle.ViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import app.campaigns.brands.BrandsSource;
import evdalia.brand.BrandItemMapper;
import evdalia.mapping.CategoryMapper;
import evdalia.usecase.AlnoNorCategoriesUseCase;
import evdalia.usecase.AlnoNorListUseCase;
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesViewModel;
import mapping.product.ProductMappers;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.EvdaLiaRepositoryWrapper;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.GetAlnoNorAllowedProductsCountUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.GetDalreDexFiltersUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepViewModel;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.validation.FirstStepValidationDelegateImpl;
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.ClearCampaignStateUseCase;
import dialog.SetCommonInfoDialogDataUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.EvdaLiaRepositoryHolder;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.EvdaLiaRepositoryProvider;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.GetAlnoNorBudgetUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewModel;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation.SecondStepValidationDelegateImpl;
import campaign.mapping.CampaignMapper;
import campaignfilter.CampaignFilterRepository;
import campaignfilter.CampaignListRepository;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import app.network.evdalia.EvdaLiaApiProvider;
import retrofit2.Retrofit;
import ru.renlero.seller_app.core.network.NetworkComponent;
import mapper.AdvCampaignsStatisticsMapper;
import pagination.PaginationReducer;
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.EvdaLiaFilterViewModel;
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.CampaignsRepositoryHolder;
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetAlnoNorStatusesUseCase;
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetEvdaLiaListUseCase;
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetPaymentMethodTypesUseCase;
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewModel;
import ru.renlero.seller.evdaLia.campaignsList.metrics.domain.usecase.GetEvdaLiaStatisticsUseCase;
import ru.renlero.seller.evdaLia.core.api.EvdaLiaApi;
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository;
import ru.renlero.seller.evdaLia.info.presentation.effects.CampaignInfoSnackbarFactory;
import ru.renlero.seller.evdaLia.promotionInfo.PromotionInfoViewModel;
import ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeDialogViewModel;
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.CampaignDraftUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.CreateCampaignUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.CreateAlnoNorThirdStepViewModel;
import ru.renlero.seller.evdaLia.brandsSelection.presentation.AlnoNorBrandsViewModel;
import ru.renlero.seller.evdaLia.brands.presentation.BrandsViewModel;
import ru.renlero.seller.evdaLia.info.domain.usecase.GetCachedAlnoNorInfoUseCase;
import evdalia.usecase2.FilterCampaignBrandsUseCase;
import app.info.ClipboardAppActionRepository;
import ru.renlero.seller.evdaLia.info.domain.usecase.GetAlnoNorInfoUseCase;
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoViewModel;
import ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetViewModel;
import ru.renlero.seller.evdaLia.editBudget.presentation.validation.EditDailyBudgetValidationDelegateImpl;

/**
 * The advertising campaigns feature's component, written out in the generated style: the
 * repository (whose in-memory state the campaign screens share, over the API [EvdaLiaApiProvider]
 * builds from the app's network component and Retrofit builder) and the mappers are made once in
 * the constructor from the app's [EvdaLiaDependencies]; viewModels() hands out a new view model on
 * every get().
 */
public final class EvdaLiaComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        viewmodel.ViewModelComponent, viewmodel.ViewModelFactoriesComponent, viewmodel.ViewModelProvidersComponent,
        ui.layout.attr.Dependency {

    /**
     * Read twice over: in the constructor for the money factory, network component and Retrofit
     * builder, and again inside each provider's get() for routers, listeners, calendar, dialog
     * storage, account repository and context. Values those accessors return at get() time are the
     * ones a new view model receives.
     */
    public final EvdaLiaDependencies dependencies;

    /**
     * Every use case, holder, wrapper, provider and source built by the nested providers wraps
     * this one instance. Two components would therefore hold two separate repositories, and
     * screens from different components would not see each other's repository.
     */
    public final EvdaLiaRepository evdaLiaRepository;

    /**
     * Built once with the money factory. It is shared by the list, statuses, payment types,
     * filter, campaign creation and campaign info use cases of every view model this component
     * makes.
     */
    public final CampaignMapper campaignMapper;

    /**
     * Combines the money factory with the brand and category mapper singletons. Only the first
     * step's filters use case and allowed-products-count use case receive it.
     */
    public final ProductMappers productMappers;

    /** What the base view model reads (auth check and router); the app's root component. */
    public final appdeps.AppComponent base;

    /**
     * For callers without a root component: base stays null, so withBase returns every view model
     * untouched.
     */
    public EvdaLiaComponent(EvdaLiaDependencies dependencies) {
        this(dependencies, null);
    }

    /**
     * The API is created right here, because get() is called on [EvdaLiaApiProvider] during
     * construction. The dependencies must therefore already supply the network component and
     * Retrofit builder when this component is built, or construction fails.
     */
    public EvdaLiaComponent(EvdaLiaDependencies dependencies, appdeps.AppComponent base) {
        this.dependencies = dependencies;
        this.base = base;
        // The two providers passed in are fresh objects over the constructor argument. They read
        // dependencies when asked, not the field assigned just above.
        this.evdaLiaRepository = new EvdaLiaRepository(
                new EvdaLiaApiProvider(new NetworkProvider(dependencies), new RetrofitBuilderProvider(dependencies)).get());
        // Each mapper calls moneyFactory() separately; whether both calls yield the same object
        // depends on the dependencies' implementation.
        this.campaignMapper = new CampaignMapper(dependencies.moneyFactory());
        // The brand and category mappers are Kotlin object singletons reached through INSTANCE, so
        // every component shares them.
        this.productMappers = new ProductMappers(dependencies.moneyFactory(), BrandItemMapper.INSTANCE, CategoryMapper.INSTANCE);
    }

    /** The app's network component (its trackOkHttp client carries the campaigns API), read on every get(). */
    public static final class NetworkProvider implements Provider<NetworkComponent> {
        /**
         * Held only so that get() can ask it again on every call; nothing is cached.
         */
        private final EvdaLiaDependencies dependencies;

        /**
         * Package-private, so only code in this package, such as the component's constructor, can
         * create it.
         */
        NetworkProvider(EvdaLiaDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public NetworkComponent get() {
            // No memoization: each get() calls getNetworkComponent() again.
            return dependencies.getNetworkComponent();
        }
    }

    /** The app's shared Retrofit builder (seller API base URL and converters), read on every get(). */
    public static final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
        /**
         * Same pattern as NetworkProvider's field; kept for repeated lookups.
         */
        private final EvdaLiaDependencies dependencies;

        /**
         * Package-private like NetworkProvider's constructor.
         */
        RetrofitBuilderProvider(EvdaLiaDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Retrofit.Builder get() {
            // Returns whatever builder the dependencies hand out at this moment. Whether it is a
            // shared or copied builder is decided by the dependencies.
            return dependencies.getRetrofitBuilder();
        }
    }

    /** A new campaign list view model. */
    public final class EvdaLiaListViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class, so each get() reads the enclosing component's repository and mappers.
         */
        @Override
        public ViewModel get() {
            // A new PaginationReducer and a new statistics mapper are made for each view model, so
            // paging state stays per screen while campaign data comes through the shared
            // repository. The snackbar factory is a singleton object.
            return withBase(new EvdaLiaListViewModel(
                    new GetEvdaLiaListUseCase(evdaLiaRepository, campaignMapper),
                    new PaginationReducer<>(),
                    new GetEvdaLiaStatisticsUseCase(evdaLiaRepository,
                            new AdvCampaignsStatisticsMapper(dependencies.moneyFactory())),
                    new GetAlnoNorStatusesUseCase(evdaLiaRepository, campaignMapper),
                    new GetPaymentMethodTypesUseCase(evdaLiaRepository, campaignMapper),
                    new CampaignListRepository(evdaLiaRepository),
                    new CampaignFilterRepository(evdaLiaRepository, campaignMapper),
                    new CampaignsRepositoryHolder(evdaLiaRepository),
                    dependencies.screenRouter(),
                    dependencies.getUrlUseCase(),
                    CampaignInfoSnackbarFactory.INSTANCE,
                    dependencies.externalRouter(),
                    dependencies.onboardingStore()
            ));
        }
    }

    /** A new campaign list filter view model. */
    public final class EvdaLiaFilterViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class over the same component fields as the list provider.
         */
        @Override
        public ViewModel get() {
            // Gets new CampaignListRepository and CampaignFilterRepository objects, but they wrap
            // the same repository as the list screen's. Its statuses and payment-type use cases
            // also share the campaign mapper with the list.
            return withBase(new EvdaLiaFilterViewModel(
                    new GetAlnoNorStatusesUseCase(evdaLiaRepository, campaignMapper),
                    new GetPaymentMethodTypesUseCase(evdaLiaRepository, campaignMapper),
                    new CampaignListRepository(evdaLiaRepository),
                    new CampaignFilterRepository(evdaLiaRepository, campaignMapper),
                    dependencies.screenRouter()
            ));
        }
    }

    /** A new "how product promotion works" dialog view model. */
    public final class PromotionInfoViewModelProvider implements Provider<ViewModel> {
        /**
         * Needs no repository or mapper: the dialog only uses the external and screen routers.
         */
        @Override
        public ViewModel get() {
            return withBase(new PromotionInfoViewModel(dependencies.externalRouter(), dependencies.screenRouter()));
        }
    }

    /**
     * A new payment type dialog view model. It takes the screen router and a UserRepositoryHolder
     * over the account repository, and no campaign repository.
     */
    public final class PaymentTypeDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The holder is named by its full package because other packages here declare classes
            // with holder names.
            return withBase(new PaymentTypeDialogViewModel(
                    dependencies.screenRouter(),
                    new ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.UserRepositoryHolder(dependencies.accountRepository())
            ));
        }
    }

    /** A new view model of the campaign creation's first step (name, category, brands, prices). */
    public final class CreateAlnoNorFirstStepViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class; every creation step built by one component works on the same repository
         * instance.
         */
        @Override
        public ViewModel get() {
            // The only provider that uses productMappers. It also gets a validation delegate built
            // from the money factory, and a ClearCampaignStateUseCase that the third step receives
            // as well.
            return withBase(new CreateAlnoNorFirstStepViewModel(
                    dependencies.screenRouter(),
                    new BrandsSource(evdaLiaRepository, BrandItemMapper.INSTANCE),
                    new AlnoNorListUseCase(evdaLiaRepository),
                    dependencies.commonAlertDialogListener(),
                    new ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.EvdaLiaRepositoryHolder(evdaLiaRepository),
                    new GetDalreDexFiltersUseCase(evdaLiaRepository, productMappers),
                    new GetAlnoNorAllowedProductsCountUseCase(evdaLiaRepository, productMappers),
                    new EvdaLiaRepositoryWrapper(evdaLiaRepository),
                    new ClearCampaignStateUseCase(evdaLiaRepository),
                    new FirstStepValidationDelegateImpl(dependencies.moneyFactory())
            ));
        }
    }

    /** A new view model of the campaign creation's second step (daily budget, launch date). */
    public final class CreateAlnoNorSecondStepViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class over the shared repository, like the other creation steps.
         */
        @Override
        public ViewModel get() {
            // The budget use case gets the money factory directly rather than a mapper, and the
            // dialog data use case writes into the app's dialog storage. The validation delegate
            // needs no arguments.
            return withBase(new CreateAlnoNorSecondStepViewModel(
                    dependencies.screenRouter(),
                    new GetAlnoNorBudgetUseCase(evdaLiaRepository, dependencies.moneyFactory()),
                    new SetCommonInfoDialogDataUseCase(dependencies.dialogStorage()),
                    new EvdaLiaRepositoryHolder(evdaLiaRepository),
                    new EvdaLiaRepositoryProvider(evdaLiaRepository),
                    dependencies.getCalendarCommon(),
                    new EvdaLiaRepositoryWrapper(evdaLiaRepository),
                    new SecondStepValidationDelegateImpl()
            ));
        }
    }

    /** A new view model of the category picker of the creation's first step. */
    public final class AlnoNorCategoriesViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class for the category picker opened from the first step.
         */
        @Override
        public ViewModel get() {
            // Two separate AlnoNorListUseCase instances, both over the same repository, fill two
            // constructor parameters. The category use case uses the CategoryMapper singleton that
            // productMappers also holds.
            return withBase(new AlnoNorCategoriesViewModel(
                    new AlnoNorCategoriesUseCase(evdaLiaRepository, CategoryMapper.INSTANCE),
                    dependencies.commonAlertDialogListener(),
                    new AlnoNorListUseCase(evdaLiaRepository),
                    new AlnoNorListUseCase(evdaLiaRepository),
                    dependencies.screenRouter()
            ));
        }
    }

    /** A new view model of the creation's third step (the summary, brands, creation). */
    public final class CreateAlnoNorThirdStepViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class for the last creation step.
         */
        @Override
        public ViewModel get() {
            // The holder comes from the usecase2 package, not from the first or second step's
            // packages. Creation goes through the shared campaign mapper.
            return withBase(new CreateAlnoNorThirdStepViewModel(
                    new CampaignDraftUseCase(evdaLiaRepository),
                    new evdalia.usecase2.EvdaLiaRepositoryHolder(evdaLiaRepository),
                    dependencies.screenRouter(),
                    new CreateCampaignUseCase(evdaLiaRepository, campaignMapper),
                    new ClearCampaignStateUseCase(evdaLiaRepository)
            ));
        }
    }

    /** A new view model of the first step's brands picker. */
    public final class AlnoNorBrandsViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class for the brands picker.
         */
        @Override
        public ViewModel get() {
            // Two distinct BrandsSource instances over the same repository and brand mapper fill
            // two parameters. FilterCampaignBrandsUseCase is built with no dependencies.
            return withBase(new AlnoNorBrandsViewModel(
                    dependencies.screenRouter(),
                    new BrandsSource(evdaLiaRepository, BrandItemMapper.INSTANCE),
                    new BrandsSource(evdaLiaRepository, BrandItemMapper.INSTANCE),
                    new evdalia.usecase2.EvdaLiaRepositoryHolder(evdaLiaRepository),
                    new FilterCampaignBrandsUseCase()
            ));
        }
    }

    /** A new view model of the dialog listing a campaign's brands. */
    public final class BrandsViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class for the campaign brands dialog.
         */
        @Override
        public ViewModel get() {
            // Reads through GetCachedAlnoNorInfoUseCase, and has both a holder and a wrapper from
            // the usecase2 package over the same repository.
            return withBase(new BrandsViewModel(
                    dependencies.screenRouter(),
                    new evdalia.usecase2.EvdaLiaRepositoryHolder(evdaLiaRepository),
                    new evdalia.usecase2.EvdaLiaRepositoryWrapper(evdaLiaRepository),
                    new GetCachedAlnoNorInfoUseCase(evdaLiaRepository)
            ));
        }
    }

    /** A new view model of an opened campaign's info (activation, launch date, brands, budget). */
    public final class AlnoNorInfoViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class for the opened campaign screen.
         */
        @Override
        public ViewModel get() {
            // The largest set. Four repository holders, providers and carriers from the info and
            // usecase2 packages all wrap the same repository. The clipboard repository is built
            // from the app context read at this call.
            return withBase(new AlnoNorInfoViewModel(
                    dependencies.screenRouter(),
                    new GetAlnoNorInfoUseCase(evdaLiaRepository, campaignMapper),
                    new ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryProvider(evdaLiaRepository),
                    dependencies.getCalendarCommon(),
                    dependencies.commonAlertDialogListener(),
                    new ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryHolder(evdaLiaRepository),
                    CampaignInfoSnackbarFactory.INSTANCE,
                    new ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryCarrier(evdaLiaRepository),
                    new evdalia.usecase2.EvdaLiaRepositoryHolder(evdaLiaRepository),
                    new ClipboardAppActionRepository(dependencies.getContext()),
                    dependencies.moneyFactory()
            ));
        }
    }

    /** A new view model of the opened campaign's daily budget editor. */
    public final class EditDailyBudgetViewModelProvider implements Provider<ViewModel> {
        /**
         * Inner class for the budget editor opened from a campaign.
         */
        @Override
        public ViewModel get() {
            // Shares the budget use case type and the dialog data use case with the second step.
            // The repository box and wrapper come from the interactor and info packages.
            return withBase(new EditDailyBudgetViewModel(
                    dependencies.screenRouter(),
                    new GetAlnoNorBudgetUseCase(evdaLiaRepository, dependencies.moneyFactory()),
                    new evdalia.interactor.EvdaLiaRepositoryBox(evdaLiaRepository),
                    new SetCommonInfoDialogDataUseCase(dependencies.dialogStorage()),
                    new ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryWrapper(evdaLiaRepository),
                    CampaignInfoSnackbarFactory.INSTANCE,
                    new EditDailyBudgetValidationDelegateImpl()
            ));
        }
    }

    /**
     * Satisfies the view model component interface; the other two map methods return this same
     * result.
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        // A new map with new provider objects is built on every call. In the standard HashMap
        // sizing, a capacity of 12 becomes a 16-slot table with threshold 12, so the twelve
        // entries below fit without a resize. LinkedHashMap keeps them in insertion order.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(12);
        // Each key is a distinct class, so no put overwrites another. A view model class absent
        // from this map has no entry, and a lookup for it yields null.
        map.put(EvdaLiaListViewModel.class, new EvdaLiaListViewModelProvider());
        map.put(EvdaLiaFilterViewModel.class, new EvdaLiaFilterViewModelProvider());
        map.put(PromotionInfoViewModel.class, new PromotionInfoViewModelProvider());
        map.put(CreateAlnoNorFirstStepViewModel.class, new CreateAlnoNorFirstStepViewModelProvider());
        map.put(CreateAlnoNorSecondStepViewModel.class, new CreateAlnoNorSecondStepViewModelProvider());
        map.put(AlnoNorCategoriesViewModel.class, new AlnoNorCategoriesViewModelProvider());
        map.put(PaymentTypeDialogViewModel.class, new PaymentTypeDialogViewModelProvider());
        map.put(CreateAlnoNorThirdStepViewModel.class, new CreateAlnoNorThirdStepViewModelProvider());
        map.put(AlnoNorBrandsViewModel.class, new AlnoNorBrandsViewModelProvider());
        map.put(BrandsViewModel.class, new BrandsViewModelProvider());
        map.put(AlnoNorInfoViewModel.class, new AlnoNorInfoViewModelProvider());
        // Last of the twelve entries. A new screen's view model needs both a provider class above
        // and a put here.
        map.put(EditDailyBudgetViewModel.class, new EditDailyBudgetViewModelProvider());
        return map;
    }

    /**
     * Fills the base view model's auth check and router, which it reads when its screen opens
     * (given [base]; a component made without it hands out view models whose screens are not opened).
     */
    private <T extends ViewModel> T withBase(T viewModel) {
        // Skipped when the component was built without a root component, or when the view model is
        // not a FlowViewModel. The wildcard cast is needed because FlowViewModel is generic and
        // its type arguments are unknown here. The four values are read from base on each call.
        if (base != null && viewModel instanceof FlowViewModel) {
            ((FlowViewModel<?, ?>) viewModel).injectBase(base.getAuthSession(), base.getAuthStateHolder(),
                    base.getListenerRegistry(), base.getScreenRouter());
        }
        // Returns the same object it received. The type parameter keeps the concrete view model
        // type for the callers.
        return viewModel;
    }

    /**
     * Satisfies the providers component interface.
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // Delegates, so each call builds a fresh map and providers identical in content to
        // viewModels().
        return viewModels();
    }

    /**
     * Satisfies the factories component interface.
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactories() {
        // Delegates as well, so all three accessors always agree on which classes are registered.
        return viewModels();
    }

}
