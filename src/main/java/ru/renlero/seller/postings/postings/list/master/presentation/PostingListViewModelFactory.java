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
 * Builds a new PostingListViewModel on every get() call. 42 dependencies go through its
 * constructor, and four more are assigned to base-class fields afterwards. No view model is kept
 * between calls.
 */
public final class PostingListViewModelFactory implements Factory {
    /**
     * Every field is set once in the constructor and read again on each get(). None is resolved
     * when the factory itself is built.
     */
    public final rc.a_2<ChangeToAwaitingDeliveryUseCase> arbitrationUseCaseProvider;
    public final rc.a_2<AuthStateHolder> authStateProvider;
    public final rc.a_2<ClearSelectedDeliveryMethodUseCase> commonDomainProvider;
    public final rc.a_2<DownloadAndSavePdfUseCase> carriageDetailProvider;
    public final rc.a_2<PostingSelectionResetUseCase> postingSelectionResetUseCaseProvider;
    public final rc.a_2<ReCallUseCase> reCallUseCaseProvider;
    public final rc.a_2<PostingShipUseCase> postingShipUseCaseProvider;
    public final rc.a_2<PostingInMemoryStorage> commonDataProvider;
    public final rc.a_2<LabelStatusUseCase> labelStatusUseCaseProvider;
    public final rc.a_2<LabelGetUseCase> labelGetUseCaseProvider;
    public final rc.a_2<PostingsEventBus> coreProvider;
    public final rc.a_2<SetPostingStatusDeliveredUseCase> setStatusDeliveredUseCaseProvider;
    public final rc.a_2<DocumentSender> financeProvider;
    public final rc.a_2<PostingStatusFilter> statsProvider;
    public final rc.a_2<FilterOptionsBuilder> filterOptionsBuilderProvider;
    public final rc.a_2<UserRepositoryHolder> userRepositoryHolderProvider;
    public final rc.a_2<PostingStorageProvider> postingStorageProviderProvider;
    public final rc.a_2<PeriodFilterResolver> periodFilterResolverProvider;
    public final rc.a_2<StatusFilterResolver> statusFilterResolverProvider;
    public final rc.a_2<PostingListDomainStub> postingListDomainStubProvider;
    public final rc.a_2<PostingStorageHolder> postingStorageHolderProvider;
    public final rc.a_2<PostingCachesHolder> postingCachesHolderProvider;
    public final rc.a_2<PostingPrintLabelDependencies> postingPrintLabelDependenciesProvider;
    public final rc.a_2<PostingListPlaceholder> postingsListDomainProvider;
    public final rc.a_2<PostingListResetDependencies> postingListResetDependenciesProvider;
    public final rc.a_2<PostingListSettingsHolder> postingListSettingsHolderProvider;
    public final rc.a_2<ActsLtAvailabilityChecker> actsLtAvailabilityCheckerProvider;
    public final rc.a_2<SetPostingStatusDeliveringUseCase> setStatusDeliveringUseCaseProvider;
    public final rc.a_2<SetPostingStatusLastMileUseCase> setStatusLastMileUseCaseProvider;
    public final rc.a_2<GetPostingsUseCase> getPostingsUseCaseProvider;
    public final rc.a_2<PaginationReducer<PostingItem>> paginatedDataProvider;
    public final rc.a_2<GetPostingsCountByDeliveryMethodUseCase> countByDeliveryMethodUseCaseProvider;
    public final rc.a_2<GetPostingsCountByStatusAliasUseCase> countByStatusAliasUseCaseProvider;
    public final rc.a_2<GetPostingItemByIdUseCase> getPostingItemByIdUseCaseProvider;
    public final rc.a_2<LabelCreateUseCase> labelCreateUseCaseProvider;
    public final rc.a_2<PostingsRepository> repositoryProvider;
    public final rc.a_2<ResourceProvider> tasksProvider;
    public final rc.a_2<PermissionRequester> messengerProvider;
    public final rc.a_2<ScreenRouter> screenRouterProvider;
    public final rc.a_2<ExternalRouter> navigationRouterProvider;
    public final rc.a_2<ScreenRouter> baseScreenRouterProvider;
    public final rc.a_2<SelectedPostingUpdater> postingsListUseCaseProvider;
    public final rc.a_2<ListenerRegistry> listenerRegistryProvider;
    public final rc.a_2<AuthSession> authSessionProvider;
    public final rc.a_2<SourceHolder> tariffProvider;
    public final rc.a_2<ViewEventBus> sellerAppCoreProvider;

    /**
     * Parameters follow the view model's constructor order, minus the four dependencies fixed
     * below, with the four base-class dependencies at the end. Only references are stored here. A
     * dependency that cannot be built therefore fails inside get(), not while this factory is
     * created.
     */
    public PostingListViewModelFactory(PostingsViewModelComponent.RouterProvider navigationRouterProvider, ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider postingsListUseCaseProvider, RateOperatorBottomSheetProvider arbitrationUseCaseProvider, rc.a_2 commonDomainProvider, rc.a_2 postingSelectionResetUseCaseProvider, PostingsViewModelComponent.CoreProvider sellerAppCoreProvider, rc.a_2 getPostingsUseCaseProvider, rc.a_2 getPostingItemByIdUseCaseProvider, ModuleProviderFactory countByDeliveryMethodUseCaseProvider, rc.a_2 countByStatusAliasUseCaseProvider, rc.a_2 filterOptionsBuilderProvider, rc.a_2 userRepositoryHolderProvider, rc.a_2 postingStorageProviderProvider, rc.a_2 periodFilterResolverProvider, CellDependencyFactory statusFilterResolverProvider, rc.a_2 postingListSettingsHolderProvider, rc.a_2 actsLtAvailabilityCheckerProvider, rc.a_2 postingPrintLabelDependenciesProvider, PostingsViewModelComponent.PermissionRequesterProvider messengerProvider, PostingsViewModelComponent.PostingsCoreProvider coreProvider, PostingsViewModelComponent.PostingInMemoryStorageProvider commonDataProvider, PromotionInfoSwitchingProvider repositoryProvider, PostingsViewModelComponent.ScreenRouterProvider screenRouterProvider, rc.a_2 postingListResetDependenciesProvider, PostingsViewModelComponent.DocumentSenderProvider financeProvider, ProviderFactory postingShipUseCaseProvider, MessengerDataProvider statsProvider, rc.a_2 tariffProvider, PostingsViewModelComponent.ConfirmDialogResourcesProvider tasksProvider, rc.a_2 postingStorageHolderProvider, ServiceFactory setStatusDeliveringUseCaseProvider, MessengerFeatureProvider setStatusLastMileUseCaseProvider, factories.ProviderFactory setStatusDeliveredUseCaseProvider, rc.a_2 postingCachesHolderProvider, MessengerDataProvider labelCreateUseCaseProvider, RateOperatorBottomSheetProvider labelStatusUseCaseProvider, SwitchingProvider labelGetUseCaseProvider, EmptyStateDependencyFactory carriageDetailProvider, PostingsViewModelComponent.AuthSessionProvider authSessionProvider, PostingsViewModelComponent.AuthStateHolderProvider authStateProvider, PostingsViewModelComponent.ListenerRegistryProvider listenerRegistryProvider, PostingsViewModelComponent.ScreenRouterProvider baseScreenRouterProvider) {
        // These four come from shared singleton factories rather than parameters, so whoever
        // builds this factory cannot supply other instances for them.
        PostingListPlaceholderFactory placeholderFactory = PostingListPlaceholderFactory.SingletonHolder.INSTANCE;
        PaginationReducerFactory paginatedDataProviderFactory = PaginationReducerFactory.SingletonHolder.INSTANCE;
        PostingListDomainStubFactory domainStubFactory = PostingListDomainStubFactory.SingletonHolder.INSTANCE;
        // This one is reached through InstanceHolder.instance, not SingletonHolder.INSTANCE like
        // the other three.
        ReCallUseCaseFactory holderProviderFactory = ReCallUseCaseFactory.InstanceHolder.instance;

        this.navigationRouterProvider = navigationRouterProvider;
        this.postingsListUseCaseProvider = postingsListUseCaseProvider;
        this.arbitrationUseCaseProvider = arbitrationUseCaseProvider;
        this.commonDomainProvider = commonDomainProvider;
        this.postingSelectionResetUseCaseProvider = postingSelectionResetUseCaseProvider;
        this.sellerAppCoreProvider = sellerAppCoreProvider;
        this.getPostingsUseCaseProvider = getPostingsUseCaseProvider;
        // The placeholder factory returns a new PostingListPlaceholder on each get(), so every
        // view model gets its own.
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
        // Fixed to the shared PaginationReducerFactory instance instead of an injected provider.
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
        // As with the placeholder, each view model gets a new PostingListDomainStub.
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
        // Fixed to the shared ReCallUseCaseFactory instance instead of an injected provider.
        this.reCallUseCaseProvider = holderProviderFactory;
        this.carriageDetailProvider = carriageDetailProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateProvider = authStateProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.baseScreenRouterProvider = baseScreenRouterProvider;
    }

    /**
     * Returns Object because Factory is implemented raw, so callers must cast the result. Every
     * call asks all 46 sources for a value again. Whether two view models share an instance
     * depends on what each source returns, not on this method. If any get() below throws, the
     * exception leaves this method and no view model is returned.
     */
    @Override
    public final Object get() {
        // Values are fetched in the same order they are passed to the constructor below.
        ExternalRouter navigationRouter = this.navigationRouterProvider.get();
        SelectedPostingUpdater postingsListUseCase = this.postingsListUseCaseProvider.get();
        ChangeToAwaitingDeliveryUseCase arbitrationUseCase = this.arbitrationUseCaseProvider.get();
        ClearSelectedDeliveryMethodUseCase commonDomain = this.commonDomainProvider.get();
        PostingSelectionResetUseCase postingSelectionResetUseCase = this.postingSelectionResetUseCaseProvider.get();
        ViewEventBus sellerAppCore = this.sellerAppCoreProvider.get();
        GetPostingsUseCase getPostingsUseCase = this.getPostingsUseCaseProvider.get();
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
        PaginationReducer<PostingItem> paginatedData = this.paginatedDataProvider.get();
        PermissionRequester messenger = this.messengerProvider.get();
        PostingsEventBus core = this.coreProvider.get();
        PostingInMemoryStorage commonData = this.commonDataProvider.get();
        PostingsRepository repository = this.repositoryProvider.get();
        // This ScreenRouter goes to the constructor. The base-class screenRouter field is filled
        // from baseScreenRouterProvider, and the two need not be the same instance.
        ScreenRouter screenRouter = this.screenRouterProvider.get();
        PostingListResetDependencies postingListResetDependencies = this.postingListResetDependenciesProvider.get();
        DocumentSender finance = this.financeProvider.get();
        PostingShipUseCase postingShipUseCase = this.postingShipUseCaseProvider.get();
        PostingStatusFilter stats = this.statsProvider.get();
        SourceHolder tariff = this.tariffProvider.get();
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
        ReCallUseCase reCallUseCase = this.reCallUseCaseProvider.get();
        DownloadAndSavePdfUseCase carriageDetail = this.carriageDetailProvider.get();
        // Arguments are positional and must stay in the constructor's exact parameter order. The
        // result is held as FlowViewModel so the base-class fields can be assigned below.
        FlowViewModel postingListViewModel = new PostingListViewModel(navigationRouter, postingsListUseCase, arbitrationUseCase, commonDomain, postingSelectionResetUseCase, sellerAppCore, getPostingsUseCase, postingsListDomain, getPostingItemByIdUseCase, countByDeliveryMethodUseCase, countByStatusAliasUseCase, filterOptionsBuilder, userRepositoryHolder, postingStorageProvider, periodFilterResolver, statusFilterResolver, postingListSettingsHolder, actsLtAvailabilityChecker, postingPrintLabelDependencies, paginatedData, messenger, core, commonData, repository, screenRouter, postingListResetDependencies, finance, postingShipUseCase, stats, tariff, postingListDomainStub, tasks, postingStorageHolder, setStatusDeliveringUseCase, setStatusLastMileUseCase, setStatusDeliveredUseCase, postingCachesHolder, labelCreateUseCase, labelStatusUseCase, labelGetUseCase, reCallUseCase, carriageDetail);
        // Base view model dependencies are injected after construction
        postingListViewModel.screenAuthenticator = this.authSessionProvider.get();
        // These fields get their values only after the constructor returns, so the constructor
        // must not read screenAuthenticator, authStateRepository, authObservable or screenRouter.
        postingListViewModel.authStateRepository = this.authStateProvider.get();
        postingListViewModel.authObservable = this.listenerRegistryProvider.get();
        // Comes from baseScreenRouterProvider, not screenRouterProvider. Swapping the two
        // providers changes which router each use receives.
        postingListViewModel.screenRouter = this.baseScreenRouterProvider.get();
        // All four base-class fields are assigned before the view model leaves this method.
        return postingListViewModel;
    }
}
