/*
 * Builds a PostingListViewModel for dependency injection. The constructor stores forty-two
 * caller-supplied providers and takes four more from singleton factories, and each get() asks all
 * forty-six providers for one value. Forty-two of those values go by position into the view
 * model's constructor. The other four (auth session, auth state, listener registry and a second
 * screen router) are written into FlowViewModel fields only after construction. Each get() yields
 * a separate view model, and the placeholder and domain stub inside it are always new objects.
 */
package ru.renlero.seller.postings.postings.list.master.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import confirmdialog.ResourceProvider;
import dagger.internal.Factory;
import postings.di.PostingsViewModelComponent;
import documents.DocumentSender;
import app.di5.ServiceFactory;
import app.holder.SourceHolder;
import postings.item.PostingItem;
import pagination.PaginationReducer;
import pagination.PaginationReducerFactory;
import permissions.PermissionRequester;
import postings.PostingStatusFilter;
import ru.renlero.android.messenger.blocks.cell.CellDependencyFactory;
import ru.renlero.android.messenger.blocks.chatGroups.SwitchingProvider;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorBottomSheetProvider;
import ru.renlero.android.messenger.framework.data.MessengerDataProvider;
import ru.renlero.android.messenger.framework.data.MessengerFeatureProvider;
import ru.renlero.seller.evdaLia.core.repository.ModuleProviderFactory;
import ru.renlero.seller.evdaLia.promotionInfo.PromotionInfoSwitchingProvider;
import ru.renlero.seller.common.calendar.domain.ProviderFactory;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase;
import ru.renlero.seller.postings.core.PostingsEventBus;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToAwaitingDeliveryUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.domain.ClearSelectedDeliveryMethodUseCase;
import ru.renlero.seller.postings.postings.common.domain.PostingSelectionResetUseCase;
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCaseFactory;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveredUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusLastMileUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.FilterOptionsBuilder;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingItemByIdUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByDeliveryMethodUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByStatusAliasUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.PeriodFilterResolver;
import ru.renlero.seller.postings.postings.list.master.domain.PostingCachesHolder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListDomainStub;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListDomainStubFactory;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListPlaceholder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListPlaceholderFactory;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListResetDependencies;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListSettingsHolder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingPrintLabelDependencies;
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageHolder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageProvider;
import ru.renlero.seller.postings.postings.list.master.domain.SelectedPostingUpdater;
import ru.renlero.seller.postings.postings.list.master.domain.StatusFilterResolver;
import ru.renlero.seller.postings.postings.list.master.domain.UserRepositoryHolder;
import ru.renlero.seller.postings.postings.list.master.domain.ActsLtAvailabilityChecker;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Implements dagger.internal.Factory, so get() returns Object, and a caller that needs the view
 * model type must cast. The public final provider fields are set once in the constructor and only
 * read afterwards, so one factory instance can serve any number of get() calls.
 */
public final class PostingListViewModelFactory implements Factory {
    /**
     * The fields are not listed in the order get() reads them. That order is fixed by
     * PostingListViewModel's constructor arguments, followed by the four post-construction
     * assignments.
     */
    public final dagger.internal.Provider<ChangeToAwaitingDeliveryUseCase> arbitrationUseCaseProvider;
    /**
     * Read only after the view model is built, to fill its authStateRepository field.
     */
    public final dagger.internal.Provider<AuthStateHolder> authStateProvider;
    public final dagger.internal.Provider<ClearSelectedDeliveryMethodUseCase> commonDomainProvider;
    public final dagger.internal.Provider<DownloadAndSavePdfUseCase> carriageDetailProvider;
    public final dagger.internal.Provider<PostingSelectionResetUseCase> postingSelectionResetUseCaseProvider;
    /**
     * Not a constructor parameter: it is always the shared ReCallUseCaseFactory instance, so a
     * caller cannot substitute a different ReCallUseCase source through this factory.
     */
    public final dagger.internal.Provider<ReCallUseCase> reCallUseCaseProvider;
    public final dagger.internal.Provider<PostingShipUseCase> postingShipUseCaseProvider;
    public final dagger.internal.Provider<PostingInMemoryStorage> commonDataProvider;
    public final dagger.internal.Provider<LabelStatusUseCase> labelStatusUseCaseProvider;
    public final dagger.internal.Provider<LabelGetUseCase> labelGetUseCaseProvider;
    public final dagger.internal.Provider<PostingsEventBus> coreProvider;
    public final dagger.internal.Provider<SetPostingStatusDeliveredUseCase> setStatusDeliveredUseCaseProvider;
    public final dagger.internal.Provider<DocumentSender> financeProvider;
    public final dagger.internal.Provider<PostingStatusFilter> statsProvider;
    public final dagger.internal.Provider<FilterOptionsBuilder> filterOptionsBuilderProvider;
    public final dagger.internal.Provider<UserRepositoryHolder> userRepositoryHolderProvider;
    public final dagger.internal.Provider<PostingStorageProvider> postingStorageProviderProvider;
    public final dagger.internal.Provider<PeriodFilterResolver> periodFilterResolverProvider;
    public final dagger.internal.Provider<StatusFilterResolver> statusFilterResolverProvider;
    /**
     * Always the shared PostingListDomainStubFactory, whose get() creates a new
     * PostingListDomainStub, so each view model receives its own stub.
     */
    public final dagger.internal.Provider<PostingListDomainStub> postingListDomainStubProvider;
    public final dagger.internal.Provider<PostingStorageHolder> postingStorageHolderProvider;
    public final dagger.internal.Provider<PostingCachesHolder> postingCachesHolderProvider;
    public final dagger.internal.Provider<PostingPrintLabelDependencies> postingPrintLabelDependenciesProvider;
    /**
     * Always the shared PostingListPlaceholderFactory, which yields a new PostingListPlaceholder
     * per call; that object becomes the view model's eighth constructor argument.
     */
    public final dagger.internal.Provider<PostingListPlaceholder> postingsListDomainProvider;
    public final dagger.internal.Provider<PostingListResetDependencies> postingListResetDependenciesProvider;
    public final dagger.internal.Provider<PostingListSettingsHolder> postingListSettingsHolderProvider;
    public final dagger.internal.Provider<ActsLtAvailabilityChecker> actsLtAvailabilityCheckerProvider;
    public final dagger.internal.Provider<SetPostingStatusDeliveringUseCase> setStatusDeliveringUseCaseProvider;
    public final dagger.internal.Provider<SetPostingStatusLastMileUseCase> setStatusLastMileUseCaseProvider;
    public final dagger.internal.Provider<GetPostingsUseCase> getPostingsUseCaseProvider;
    /**
     * Always the shared PaginationReducerFactory instance rather than a caller-supplied provider;
     * the reducer it returns is the twentieth constructor argument.
     */
    public final dagger.internal.Provider<PaginationReducer<PostingItem>> paginatedDataProvider;
    public final dagger.internal.Provider<GetPostingsCountByDeliveryMethodUseCase> countByDeliveryMethodUseCaseProvider;
    public final dagger.internal.Provider<GetPostingsCountByStatusAliasUseCase> countByStatusAliasUseCaseProvider;
    public final dagger.internal.Provider<GetPostingItemByIdUseCase> getPostingItemByIdUseCaseProvider;
    public final dagger.internal.Provider<LabelCreateUseCase> labelCreateUseCaseProvider;
    public final dagger.internal.Provider<PostingsRepository> repositoryProvider;
    public final dagger.internal.Provider<ResourceProvider> tasksProvider;
    public final dagger.internal.Provider<PermissionRequester> messengerProvider;
    /**
     * This is one of two ScreenRouter sources. screenRouterProvider supplies the view model's
     * constructor argument. baseScreenRouterProvider supplies the FlowViewModel screenRouter field
     * that is set after construction. Nothing here makes the two values the same object.
     */
    public final dagger.internal.Provider<ScreenRouter> screenRouterProvider;
    public final dagger.internal.Provider<ExternalRouter> navigationRouterProvider;
    public final dagger.internal.Provider<ScreenRouter> baseScreenRouterProvider;
    public final dagger.internal.Provider<SelectedPostingUpdater> postingsListUseCaseProvider;
    /**
     * Consumed only after construction, to fill the authObservable field.
     */
    public final dagger.internal.Provider<ListenerRegistry> listenerRegistryProvider;
    /**
     * Consumed only after construction, to fill the screenAuthenticator field.
     */
    public final dagger.internal.Provider<AuthSession> authSessionProvider;
    public final dagger.internal.Provider<SourceHolder> tariffProvider;
    public final dagger.internal.Provider<ViewEventBus> sellerAppCoreProvider;

    /**
     * Copies forty-two arguments into the same-named fields without calling any of them, so no
     * dependency is created until get() runs. Nothing is null-checked here, so a null argument
     * only fails later, with a NullPointerException when get() calls get() on that field.
     */
    public PostingListViewModelFactory(PostingsViewModelComponent.RouterProvider navigationRouterProvider, ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider postingsListUseCaseProvider, RateOperatorBottomSheetProvider arbitrationUseCaseProvider, dagger.internal.Provider commonDomainProvider, dagger.internal.Provider postingSelectionResetUseCaseProvider, PostingsViewModelComponent.CoreProvider sellerAppCoreProvider, dagger.internal.Provider getPostingsUseCaseProvider, dagger.internal.Provider getPostingItemByIdUseCaseProvider, ModuleProviderFactory countByDeliveryMethodUseCaseProvider, dagger.internal.Provider countByStatusAliasUseCaseProvider, dagger.internal.Provider filterOptionsBuilderProvider, dagger.internal.Provider userRepositoryHolderProvider, dagger.internal.Provider postingStorageProviderProvider, dagger.internal.Provider periodFilterResolverProvider, CellDependencyFactory statusFilterResolverProvider, dagger.internal.Provider postingListSettingsHolderProvider, dagger.internal.Provider actsLtAvailabilityCheckerProvider, dagger.internal.Provider postingPrintLabelDependenciesProvider, PostingsViewModelComponent.PermissionRequesterProvider messengerProvider, PostingsViewModelComponent.PostingsCoreProvider coreProvider, PostingsViewModelComponent.PostingInMemoryStorageProvider commonDataProvider, PromotionInfoSwitchingProvider repositoryProvider, PostingsViewModelComponent.ScreenRouterProvider screenRouterProvider, dagger.internal.Provider postingListResetDependenciesProvider, PostingsViewModelComponent.DocumentSenderProvider financeProvider, ProviderFactory postingShipUseCaseProvider, MessengerDataProvider statsProvider, dagger.internal.Provider tariffProvider, PostingsViewModelComponent.ConfirmDialogResourcesProvider tasksProvider, dagger.internal.Provider postingStorageHolderProvider, ServiceFactory setStatusDeliveringUseCaseProvider, MessengerFeatureProvider setStatusLastMileUseCaseProvider, factories.ProviderFactory setStatusDeliveredUseCaseProvider, dagger.internal.Provider postingCachesHolderProvider, MessengerDataProvider labelCreateUseCaseProvider, RateOperatorBottomSheetProvider labelStatusUseCaseProvider, SwitchingProvider labelGetUseCaseProvider, EmptyStateDependencyFactory carriageDetailProvider, PostingsViewModelComponent.AuthSessionProvider authSessionProvider, PostingsViewModelComponent.AuthStateHolderProvider authStateProvider, PostingsViewModelComponent.ListenerRegistryProvider listenerRegistryProvider, PostingsViewModelComponent.ScreenRouterProvider baseScreenRouterProvider) {
        // Four providers are fixed here from singleton holders instead of coming from the caller.
        // They fill postingsListDomainProvider, paginatedDataProvider,
        // postingListDomainStubProvider and reCallUseCaseProvider.
        PostingListPlaceholderFactory placeholderFactory = PostingListPlaceholderFactory.SingletonHolder.INSTANCE;
        PaginationReducerFactory paginatedDataProviderFactory = PaginationReducerFactory.SingletonHolder.INSTANCE;
        PostingListDomainStubFactory domainStubFactory = PostingListDomainStubFactory.SingletonHolder.INSTANCE;
        // ReCallUseCaseFactory exposes its shared instance through InstanceHolder.instance, not
        // SingletonHolder.INSTANCE as the other three do.
        ReCallUseCaseFactory holderProviderFactory = ReCallUseCaseFactory.InstanceHolder.instance;

        // Assignments run in the same order in which get() later reads the fields. The order has
        // no effect here because no provider is called yet.
        this.navigationRouterProvider = navigationRouterProvider;
        this.postingsListUseCaseProvider = postingsListUseCaseProvider;
        this.arbitrationUseCaseProvider = arbitrationUseCaseProvider;
        this.commonDomainProvider = commonDomainProvider;
        this.postingSelectionResetUseCaseProvider = postingSelectionResetUseCaseProvider;
        this.sellerAppCoreProvider = sellerAppCoreProvider;
        this.getPostingsUseCaseProvider = getPostingsUseCaseProvider;
        // Filled from the placeholder factory captured above, not from a parameter.
        this.postingsListDomainProvider = placeholderFactory;
        this.getPostingItemByIdUseCaseProvider = getPostingItemByIdUseCaseProvider;
        this.countByDeliveryMethodUseCaseProvider = countByDeliveryMethodUseCaseProvider;
        this.countByStatusAliasUseCaseProvider = countByStatusAliasUseCaseProvider;
        this.filterOptionsBuilderProvider = filterOptionsBuilderProvider;
        this.userRepositoryHolderProvider = userRepositoryHolderProvider;
        this.postingStorageProviderProvider = postingStorageProviderProvider;
        this.periodFilterResolverProvider = periodFilterResolverProvider;
        this.statusFilterResolverProvider = statusFilterResolverProvider;
        this.postingListSettingsHolderProvider = postingListSettingsHolderProvider;
        this.actsLtAvailabilityCheckerProvider = actsLtAvailabilityCheckerProvider;
        this.postingPrintLabelDependenciesProvider = postingPrintLabelDependenciesProvider;
        // Filled from the PaginationReducerFactory singleton, not from a parameter.
        this.paginatedDataProvider = paginatedDataProviderFactory;
        this.messengerProvider = messengerProvider;
        this.coreProvider = coreProvider;
        this.commonDataProvider = commonDataProvider;
        this.repositoryProvider = repositoryProvider;
        this.screenRouterProvider = screenRouterProvider;
        this.postingListResetDependenciesProvider = postingListResetDependenciesProvider;
        this.financeProvider = financeProvider;
        this.postingShipUseCaseProvider = postingShipUseCaseProvider;
        this.statsProvider = statsProvider;
        this.tariffProvider = tariffProvider;
        // Filled from the domain stub factory captured above, not from a parameter.
        this.postingListDomainStubProvider = domainStubFactory;
        this.tasksProvider = tasksProvider;
        this.postingStorageHolderProvider = postingStorageHolderProvider;
        this.setStatusDeliveringUseCaseProvider = setStatusDeliveringUseCaseProvider;
        this.setStatusLastMileUseCaseProvider = setStatusLastMileUseCaseProvider;
        this.setStatusDeliveredUseCaseProvider = setStatusDeliveredUseCaseProvider;
        this.postingCachesHolderProvider = postingCachesHolderProvider;
        this.labelCreateUseCaseProvider = labelCreateUseCaseProvider;
        this.labelStatusUseCaseProvider = labelStatusUseCaseProvider;
        this.labelGetUseCaseProvider = labelGetUseCaseProvider;
        // Filled from the ReCallUseCaseFactory singleton, not from a parameter.
        this.reCallUseCaseProvider = holderProviderFactory;
        this.carriageDetailProvider = carriageDetailProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateProvider = authStateProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        // Stored apart from screenRouterProvider. If a caller passes the same provider for both,
        // it is simply called twice per get().
        this.baseScreenRouterProvider = baseScreenRouterProvider;
    }

    /**
     * Each call asks every one of the forty-six providers exactly once, in a fixed order:
     * forty-two before the view model exists, then four after. If any provider throws, the
     * exception propagates out of get() and no view model is returned. Values already obtained
     * from earlier providers are dropped.
     */
    @Override
    public final Object get() {
        // Locals are read in exactly the positional order of PostingListViewModel's constructor.
        // Because arguments are matched by position, adding or moving a dependency means changing
        // that constructor, this list of locals and the constructor call together.
        ExternalRouter navigationRouter = this.navigationRouterProvider.get();
        SelectedPostingUpdater postingsListUseCase = this.postingsListUseCaseProvider.get();
        ChangeToAwaitingDeliveryUseCase arbitrationUseCase = this.arbitrationUseCaseProvider.get();
        ClearSelectedDeliveryMethodUseCase commonDomain = this.commonDomainProvider.get();
        PostingSelectionResetUseCase postingSelectionResetUseCase = this.postingSelectionResetUseCaseProvider.get();
        ViewEventBus sellerAppCore = this.sellerAppCoreProvider.get();
        GetPostingsUseCase getPostingsUseCase = this.getPostingsUseCaseProvider.get();
        // A new PostingListPlaceholder on every get(), from PostingListPlaceholderFactory.
        PostingListPlaceholder postingsListDomain = this.postingsListDomainProvider.get();
        GetPostingItemByIdUseCase getPostingItemByIdUseCase = this.getPostingItemByIdUseCaseProvider.get();
        GetPostingsCountByDeliveryMethodUseCase countByDeliveryMethodUseCase = this.countByDeliveryMethodUseCaseProvider.get();
        GetPostingsCountByStatusAliasUseCase countByStatusAliasUseCase = this.countByStatusAliasUseCaseProvider.get();
        FilterOptionsBuilder filterOptionsBuilder = this.filterOptionsBuilderProvider.get();
        UserRepositoryHolder userRepositoryHolder = this.userRepositoryHolderProvider.get();
        PostingStorageProvider postingStorageProvider = this.postingStorageProviderProvider.get();
        PeriodFilterResolver periodFilterResolver = this.periodFilterResolverProvider.get();
        StatusFilterResolver statusFilterResolver = this.statusFilterResolverProvider.get();
        PostingListSettingsHolder postingListSettingsHolder = this.postingListSettingsHolderProvider.get();
        ActsLtAvailabilityChecker actsLtAvailabilityChecker = this.actsLtAvailabilityCheckerProvider.get();
        PostingPrintLabelDependencies postingPrintLabelDependencies = this.postingPrintLabelDependenciesProvider.get();
        // Obtained from the PaginationReducerFactory singleton and typed to PostingItem to match
        // the view model's parameter.
        PaginationReducer<PostingItem> paginatedData = this.paginatedDataProvider.get();
        PermissionRequester messenger = this.messengerProvider.get();
        PostingsEventBus core = this.coreProvider.get();
        PostingInMemoryStorage commonData = this.commonDataProvider.get();
        PostingsRepository repository = this.repositoryProvider.get();
        // From screenRouterProvider. The view model's screenRouter base field is filled separately
        // at the end, from baseScreenRouterProvider.
        ScreenRouter screenRouter = this.screenRouterProvider.get();
        PostingListResetDependencies postingListResetDependencies = this.postingListResetDependenciesProvider.get();
        DocumentSender finance = this.financeProvider.get();
        PostingShipUseCase postingShipUseCase = this.postingShipUseCaseProvider.get();
        PostingStatusFilter stats = this.statsProvider.get();
        SourceHolder tariff = this.tariffProvider.get();
        // A new PostingListDomainStub per get(), so stubs are never shared between view models
        // built by this factory.
        PostingListDomainStub postingListDomainStub = this.postingListDomainStubProvider.get();
        ResourceProvider tasks = this.tasksProvider.get();
        PostingStorageHolder postingStorageHolder = this.postingStorageHolderProvider.get();
        SetPostingStatusDeliveringUseCase setStatusDeliveringUseCase = this.setStatusDeliveringUseCaseProvider.get();
        SetPostingStatusLastMileUseCase setStatusLastMileUseCase = this.setStatusLastMileUseCaseProvider.get();
        SetPostingStatusDeliveredUseCase setStatusDeliveredUseCase = this.setStatusDeliveredUseCaseProvider.get();
        PostingCachesHolder postingCachesHolder = this.postingCachesHolderProvider.get();
        LabelCreateUseCase labelCreateUseCase = this.labelCreateUseCaseProvider.get();
        LabelStatusUseCase labelStatusUseCase = this.labelStatusUseCaseProvider.get();
        LabelGetUseCase labelGetUseCase = this.labelGetUseCaseProvider.get();
        // From the ReCallUseCaseFactory singleton fixed in the constructor.
        ReCallUseCase reCallUseCase = this.reCallUseCaseProvider.get();
        DownloadAndSavePdfUseCase carriageDetail = this.carriageDetailProvider.get();
        // Takes forty-two positional arguments. The local is typed FlowViewModel so the four
        // base-class fields can be assigned below without a cast, while get() still returns the
        // object as Object.
        FlowViewModel postingListViewModel = new PostingListViewModel(navigationRouter, postingsListUseCase, arbitrationUseCase, commonDomain, postingSelectionResetUseCase, sellerAppCore, getPostingsUseCase, postingsListDomain, getPostingItemByIdUseCase, countByDeliveryMethodUseCase, countByStatusAliasUseCase, filterOptionsBuilder, userRepositoryHolder, postingStorageProvider, periodFilterResolver, statusFilterResolver, postingListSettingsHolder, actsLtAvailabilityChecker, postingPrintLabelDependencies, paginatedData, messenger, core, commonData, repository, screenRouter, postingListResetDependencies, finance, postingShipUseCase, stats, tariff, postingListDomainStub, tasks, postingStorageHolder, setStatusDeliveringUseCase, setStatusLastMileUseCase, setStatusDeliveredUseCase, postingCachesHolder, labelCreateUseCase, labelStatusUseCase, labelGetUseCase, reCallUseCase, carriageDetail);
        // Base view model dependencies are injected after construction
        postingListViewModel.screenAuthenticator = this.authSessionProvider.get();
        // These assignments happen after the constructor returns, so code running inside
        // PostingListViewModel's constructor does not yet see these four values. Their providers
        // are called only now, after all constructor dependencies have been obtained.
        postingListViewModel.authStateRepository = this.authStateProvider.get();
        // From listenerRegistryProvider, stored as authObservable.
        postingListViewModel.authObservable = this.listenerRegistryProvider.get();
        // Uses baseScreenRouterProvider, not the screenRouterProvider whose value went into the
        // constructor.
        postingListViewModel.screenRouter = this.baseScreenRouterProvider.get();
        // The fully wired view model is returned as Object, as the Factory contract requires.
        return postingListViewModel;
    }
}
