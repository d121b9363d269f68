/*
 * Assembles the postings feature's view models by hand. The constructor wraps the app's
 * dependencies in two providers, turns them into the two postings APIs and builds one repository
 * over them; these, with the dependencies, are all the state the component keeps. viewModels()
 * maps each view model class to a lambda that builds that view model's use cases, mappers and
 * holders anew, reading further collaborators from the dependencies at that moment. Every lambda
 * is wrapped so its result passes through inject, which sets the auth and routing fields of
 * FlowViewModel subclasses; the multi-select screens also pass through withMultiSelect for
 * collaborators they take through fields.
 */
package postings.component;

import androidx.lifecycle.ViewModel;

import app.di.postings.PostingsDependencies;

import arbitration.PostingModelMapper;
import ru.renlero.seller.postings.postings.common.data.PostingsCache;

import dp.ManufactureCountryMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import postings.di2.PostingsApiProvider;
import postings.di2.PostingsSupportApiProvider;

import retrofit2.Retrofit;

import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogViewModel;
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickViewModel;
import ru.renlero.seller.postings.postings.cancel.domain.GetCancelReasonsUseCase;
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogViewModel;
import multiselectcache.PostingMultiSelectCache;
import app.posting.multiselect.PostingMassSelectResolver;
import app.posting.multiselect.PostingMultiSelectStorageHolder;
import ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation.ArbitrationMultiSelectViewModel;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToArbitrationUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.IssuePostingsUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.CacheMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ConvertMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ParseAndMapMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ParseMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.UploadFileUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationViewModel;
import arbitration.FileUploader;
import arbitration.IssuePostingsMapper;
import app.postings.PostingsApiHolder;
import navigation.context.ContextHolder;
import navigation.context.ContextProvider;
import navigation.context.UriHandlerHolder;
import print.CacheHolder;
import print.PrintLabelDeps;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.LoadPostingsForMultiSelectUseCase;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.MultiSelectCacheWithMapper;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageBinder;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageHolder;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageProvider;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageRef;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageWrapper;
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectViewModel;
import ru.renlero.seller.postings.postings.list.printLabelMulti.presentation.PrintLabelMultiSelectViewModel;
import app.posting.SplitPostingState;
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitViewModel;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingMapper;
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase;
import split.posting.AddEmptyPostingToSplitUseCase;
import split.posting.SplitPostingCacheHolder;
import split.posting.SplitPostingCounter;
import split.posting.SplitPostingDependencies;
import split.posting.SplitPostingSelector;
import ui.decoration.SmoothScrollController;
import splitusecase.SplittingDatasourceUseCase;
import splitusecase.SplittingProductInfoUseCase;
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingViewModel;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingMapperHolder;
import ru.renlero.seller.postings.core.api.PostingsApi;
import ru.renlero.seller.postings.core.api.PostingsSupportApi;
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListViewModel;
import ru.renlero.seller.postings.postings.arbitration.master.domain.GetArbitrationPostingsUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper;
import ru.renlero.seller.postings.postings.detail.country.domain.GetCountryListUseCase;
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewModel;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.list.master.domain.PeriodFilterResolver;
import ru.renlero.seller.postings.postings.list.master.domain.StatusFilterResolver;
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickViewModel;
import app.postings.tabs.GetDisplayedPeriodListUseCase;
import app.postings.tabs.PostingTabsProvider;
import ru.renlero.seller_app.core.network.NetworkComponent;
import ru.renlero.seller_app.core.base.FlowViewModel;
import arbitration.ArbitrationResultResolver;
import confirmdialog.ResourceProvider;
import newconfirm.DocumentSender;
import pagination.PaginationReducer;
import postings.PostingStatusFilter;
import settings.SettingsRepository;
import singletons.xx.DialogStorage;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToAwaitingDeliveryUseCase;
import ru.renlero.seller.postings.postings.common.domain.ClearSelectedDeliveryMethodUseCase;
import ru.renlero.seller.postings.postings.common.domain.PostingSelectionResetUseCase;
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase;
import ru.renlero.seller.postings.postings.common.domain.PostingsDomainHolder;
import ru.renlero.seller.postings.postings.common.domain.PostingDeadlineFormatter;
import ru.renlero.seller.postings.postings.common.domain.PostingTitleFormatter;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase;
import ru.renlero.seller.postings.postings.common.domain.mappers.DeliveryMethodMapper;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingListMapper;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingStatusMapper;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveredUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusLastMileUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules;
import ru.renlero.seller.postings.postings.list.master.domain.ActsLtAvailabilityChecker;
import ru.renlero.seller.postings.postings.list.master.domain.FilterOptionsBuilder;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingItemByIdUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByDeliveryMethodUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByStatusAliasUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.PostingCachesHolder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingDateRangeCalculator;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListDomainStub;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListPlaceholder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListResetDependencies;
import ru.renlero.seller.postings.postings.list.master.domain.PostingListSettingsHolder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingPrintLabelDependencies;
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageHolder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageProvider;
import ru.renlero.seller.postings.postings.list.master.domain.SelectedPostingUpdater;
import ru.renlero.seller.postings.postings.list.master.domain.UserRepositoryHolder;
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel;
import carriagedata.CarriageRepository;
import postings.carriages.mapping.CarriageStatusMapper;
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageCacheHolder;
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageListDependencies;
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageStorageHolder;
import ru.renlero.seller.postings.carriages.list.master.domain.GetCarriageListUseCase;
import ru.renlero.seller.postings.carriages.list.master.domain.mapper.CarriageErrorMapper;
import ru.renlero.seller.postings.carriages.list.master.domain.mapper.CarriageMapper;
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewModel;
import ru.renlero.seller.postings.postings.common.domain.PostingSelector;
import search2.SearchFilterState;
import ip.postings.selection.FilterParams;
import ip.postings.selection.MapMethodToSelectionItemUseCase;
import ip.postings.selection.MapStatusToSelectionItemUseCase;
import ip.postings.selection.MapWarehouseToSelectionItemUseCase;
import ip.postings.selection.SelectionItemsDependencies;
import ip.postings.selection.StatusSelectionItemsBuilder;
import ip.postings.selection.WarehouseSelectionItemsBuilder;
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewModel;
import app.info.ClipboardAppActionRepository;
import printing.LabelPrinter;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ArbitrationPostingsProvider;
import ru.renlero.seller.postings.postings.common.domain.CancelPostingUseCase;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingDetailMapper;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingDetailMapper2;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingPhoneMapper;
import ru.renlero.seller.postings.postings.common.domain.mappers.ProductsMapper;
import ru.renlero.seller.postings.postings.detail.master.domain.BannersStorageHolder;
import ru.renlero.seller.postings.postings.detail.master.domain.GetPostingDetailByIdUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.GetProxyPhoneUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.LoadNotAcceptedPostingsUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.SetPostingProductCountryUseCase;
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel;
import carriage.detail.CarriageDetailTitleMapper;
import carriage.detail.PostingTitleProvider;
import postings.carriages.mapping.ActTypeMapper;
import postings.carriages.mapping.ButtonStateMapper;
import ru.renlero.seller.postings.carriages.detail.digitalDocument.domain.usecase.CheckCarriageDocumentStatusUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.CarriageCancelUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.CarriageDetailUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadBarcodeUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageBasicUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageCacheUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageLookupUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageSimpleUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageUseCaseUtils;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriagePostingListUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageStatusUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageUseCase;
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewModel;
import ru.renlero.seller.postings.postings.soldaRen.domain.ExemplarCacheHolder;
import ru.renlero.seller.postings.postings.soldaRen.domain.ExemplarSourceHolder;
import ru.renlero.seller.postings.postings.soldaRen.domain.GetPostingExemplarStatusUseCase;
import ru.renlero.seller.postings.postings.soldaRen.domain.ValidatePostingsExemplarUseCase;
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewModel;
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixViewModel;
import ru.renlero.seller.postings.postings.common.data.SearchStorage;
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder;
import postings.scanner.BarcodeDetectorHolder;
import postings.scanner.MandatoryMarksCache;
import postings.scanner.MandatoryMarksHolder;
import soldaren.ExemplarCodeFormatter;
import soldaren.ExemplarLabelMapper;
import soldaren.ExemplarStatusMapper;
import soldaren.ExemplarValidationMessages;
import soldaren.ProductsExemplarHolder;
import soldaren.ProductsExemplarMapper;

/**
 * The postings feature's component, written out in the generated style: the postings APIs (over
 * the app's Retrofit builder and network component) and the repository are made once in the
 * constructor from the app's [PostingsDependencies]; viewModels() hands out a new view model on
 * every get(). The feature's fragments read the map through ComponentBase.
 */
public final class PostingsComponentImpl implements viewmodel.ComponentBase, ui.layout.attr.Dependency {

    /**
     * Kept for the view-model lambdas and inject, which call its getters each time a view model is
     * built, not once at construction.
     */
    public final PostingsDependencies dependencies;

    /**
     * Besides the repository, the arbitration upload use case and each CarriageRepository built
     * below wrap this same instance.
     */
    public final PostingsApi postingsApi;

    /**
     * Read only by the repository built in the constructor.
     */
    public final PostingsSupportApi postingsSupportApi;

    /**
     * One repository per component, shared by every use case below that takes postingsRepository.
     * Some view models take dependencies.getPostingsRepository() instead; the two are reached by
     * different paths, so check which one a view model needs before swapping them.
     */
    public final PostingsRepository postingsRepository;

    /**
     * dependencies is assigned first and both APIs are built before the repository, because the
     * repository's constructor takes them; both API providers are handed the same two provider
     * objects.
     */
    public PostingsComponentImpl(PostingsDependencies dependencies) {
        this.dependencies = dependencies;
        // The getters are wrapped as providers because the API providers take Provider arguments;
        // a getter runs only when its provider's get() is called.
        NetworkComponentProvider network = new NetworkComponentProvider(dependencies);
        RetrofitBuilderProvider retrofitBuilder = new RetrofitBuilderProvider(dependencies);
        // get() is called right away, so each API is made once per component instance rather than
        // per view model.
        this.postingsApi = new PostingsApiProvider(network, retrofitBuilder).get();
        this.postingsSupportApi = new PostingsSupportApiProvider(network, retrofitBuilder).get();
        // WarehouseTypeMapper is its shared INSTANCE; the data source and the two common
        // repositories are read from the dependencies once, here.
        this.postingsRepository = new PostingsRepository(postingsApi, postingsSupportApi,
                dependencies.getPostingsCommonDataSource(), WarehouseTypeMapper.INSTANCE,
                dependencies.getCommonRepositoryStock(), dependencies.getCommonRepository());
    }

    /** The app's network component (its OkHttp clients). */
    public static final class NetworkComponentProvider implements dagger.internal.Provider<NetworkComponent> {
        private final PostingsDependencies dependencies;

        NetworkComponentProvider(PostingsDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public NetworkComponent get() {
            // Reads the getter on every call and hands its result on uncached.
            return dependencies.getNetworkApi();
        }
    }

    /** The app's Retrofit builder (seller API base URL and converters). */
    public static final class RetrofitBuilderProvider implements dagger.internal.Provider<Retrofit.Builder> {
        private final PostingsDependencies dependencies;

        RetrofitBuilderProvider(PostingsDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Retrofit.Builder get() {
            // Reads the getter on every call and hands the builder on uncached.
            return dependencies.getRetrofitBuilder();
        }
    }

    /**
     * Builds a fresh map on every call: first a raw provider per view model class, then a second
     * map whose providers run the raw one and pass its result through inject. Two calls give two
     * maps, but their providers still share this component's APIs and repository.
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        // LinkedHashMap keeps insertion order, so the copy into the wrapped map below walks the
        // entries in the order they are put here.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // The country use case reads through the shared repository and gets a new
        // ManufactureCountryMapper per view model.
        map.put(ChooseCountryViewModel.class, () -> new ChooseCountryViewModel(
                new GetCountryListUseCase(postingsRepository, new ManufactureCountryMapper()),
                dependencies.getScreenRouter()));
        // Reads arbitration postings from the postings cache (getPostingsCommonData), not from the
        // repository.
        map.put(ArbitrationPostingListViewModel.class, () -> new ArbitrationPostingListViewModel(
                dependencies.getScreenRouter(),
                new GetArbitrationPostingsUseCase(dependencies.getPostingsCommonData(), new PostingModelMapper())));
        // Needs only the screen router.
        map.put(EntrustedAcceptanceDialogViewModel.class, () -> new EntrustedAcceptanceDialogViewModel(
                dependencies.getScreenRouter()));
        // Takes the postings repository from the dependencies, not this component's
        // postingsRepository.
        map.put(NewCommonPickViewModel.class, () -> new NewCommonPickViewModel(
                dependencies.getPostingsRepository(), dependencies.getScreenRouter()));
        map.put(PostingPeriodPickViewModel.class, () -> {
            // One storage reference, shared by the status resolver, the period resolver and the
            // view model.
            PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
            // Built before the period resolver because that resolver takes the tabs provider.
            PostingTabsProvider tabs = new PostingTabsProvider(dependencies.getCalendarDomain(),
                    new StatusFilterResolver(postingsRepository, storage), postingsRepository);
            // The calendar domain is read again here, apart from the read that went into the tabs
            // provider.
            return new PostingPeriodPickViewModel(dependencies.getCalendarDomain(),
                    new GetDisplayedPeriodListUseCase(), tabs, new PeriodFilterResolver(tabs, storage), storage,
                    dependencies.getScreenRouter(), dependencies.getCalendarCommon());
        });
        // The locals below are made once per view model and handed to several use cases, so those
        // use cases share one mapper, resolver or storage instead of each building its own.
        map.put(PostingListViewModel.class, () -> {
            // Every storage-backed part of the list gets this same reference.
            PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
            // One status mapper for the row mapper, GetPostingsUseCase and the delivery-method
            // count.
            PostingStatusMapper statusMapper = new PostingStatusMapper();
            // Shared by the row mapper and the delivery-method count.
            DeliveryMethodMapper deliveryMethodMapper = new DeliveryMethodMapper(storage);
            // The paged list (GetPostingsUseCase) and the lookup by id (GetPostingItemByIdUseCase)
            // build rows through this one mapper.
            PostingUiModelMapper rows = new PostingUiModelMapper(deliveryMethodMapper, PostingDeadlineFormatter.INSTANCE,
                    PostingTitleFormatter.INSTANCE, new PostingsDomainHolder(), statusMapper, WarehouseTypeMapper.INSTANCE,
                    dependencies.getAuthProvider(), ShipmentEligibilityRules.INSTANCE);
            // Goes to the tabs provider, the delivery-method count and the view model itself, so
            // all three read one resolver.
            StatusFilterResolver statuses = new StatusFilterResolver(postingsRepository, storage);
            PostingTabsProvider tabs = new PostingTabsProvider(dependencies.getCalendarDomain(), statuses, postingsRepository);
            // Built before clearWarehouse, whose reset takes it; both also go into the list reset
            // dependencies.
            ClearSelectedDeliveryMethodUseCase clearMethod = new ClearSelectedDeliveryMethodUseCase(storage);
            PostingSelectionResetUseCase clearWarehouse = new PostingSelectionResetUseCase(storage, clearMethod);
            // One status filter, handed both to the reset dependencies and to the view model.
            PostingStatusFilter setStatus = new PostingStatusFilter(storage);
            // DocumentSender and ResourceProvider share this dialog storage, so the confirm data
            // DocumentSender stores lands in the same object ResourceProvider holds.
            DialogStorage dialogs = dependencies.getPostingsDialogStorage();
            // Arguments go by position and must follow the constructor's parameter order;
            // getRouter() and getScreenRouter() are both passed, each in its own place.
            return new PostingListViewModel(
                    dependencies.getRouter(),
                    new SelectedPostingUpdater(dependencies.getCommonRepositoryOrder()),
                    new ChangeToAwaitingDeliveryUseCase(postingsRepository, ArbitrationResultResolver.INSTANCE),
                    clearMethod,
                    clearWarehouse,
                    dependencies.getCoreDependencies(),
                    new GetPostingsUseCase(postingsRepository, statusMapper, rows, PostingDateRangeCalculator.INSTANCE,
                            storage, WarehouseTypeMapper.INSTANCE),
                    new PostingListPlaceholder(),
                    new GetPostingItemByIdUseCase(postingsRepository, WarehouseTypeMapper.INSTANCE, rows),
                    new GetPostingsCountByDeliveryMethodUseCase(postingsRepository, storage,
                            dependencies.getCommonRepositoryCart(), statusMapper, deliveryMethodMapper, statuses,
                            PostingDateRangeCalculator.INSTANCE),
                    new GetPostingsCountByStatusAliasUseCase(postingsRepository, storage),
                    new FilterOptionsBuilder(postingsRepository, storage),
                    new UserRepositoryHolder(dependencies.getPostingsAccountRepository()),
                    new PostingStorageProvider(storage),
                    new PeriodFilterResolver(tabs, storage),
                    statuses,
                    new PostingListSettingsHolder(new SettingsRepository(dependencies.getCommonRepositoryStock())),
                    new ActsLtAvailabilityChecker(dependencies.getCommonRepositoryCart(), postingsRepository),
                    new PostingPrintLabelDependencies(storage, ShipmentEligibilityRules.INSTANCE),
                    new PaginationReducer<>(),
                    dependencies.getPermissionsRepository(),
                    dependencies.getPostingsCore(),
                    storage,
                    postingsRepository,
                    dependencies.getScreenRouter(),
                    new PostingListResetDependencies(postingsRepository, setStatus, clearMethod, clearWarehouse),
                    new DocumentSender(dialogs),
                    new PostingShipUseCase(postingsRepository, storage, dependencies.getCommonRepositoryOrder()),
                    setStatus,
                    dependencies.getPostingsStore(),
                    new PostingListDomainStub(),
                    new ResourceProvider(dialogs),
                    new PostingStorageHolder(storage),
                    new SetPostingStatusDeliveringUseCase(postingsRepository),
                    new SetPostingStatusLastMileUseCase(postingsRepository),
                    new SetPostingStatusDeliveredUseCase(postingsRepository),
                    new PostingCachesHolder(storage, dependencies.getFormatter()),
                    new LabelCreateUseCase(postingsRepository),
                    new LabelStatusUseCase(postingsRepository, new PostingListMapper()),
                    new LabelGetUseCase(postingsRepository),
                    new ReCallUseCase(),
                    new DownloadAndSavePdfUseCase(dependencies.getCalendarApi(), dependencies.getPermissionsRepository()));
        });
        // The cancel-reasons use case and the view model each read the in-memory storage getter;
        // getPostingsService3 is handed in directly.
        map.put(NewCancelPostingViewModel.class, () -> new NewCancelPostingViewModel(
                new GetCancelReasonsUseCase(postingsRepository, dependencies.getPostingsCommonDataSource(),
                        new PostingMapperHolder()),
                dependencies.getPostingsService3(), dependencies.getPostingsCommonDataSource(),
                dependencies.getScreenRouter()));
        // Both splitting use cases and the view model read getCommonRepositoryOrder, each through
        // its own call.
        map.put(SplitPostingDialogViewModel.class, () -> new SplitPostingDialogViewModel(
                dependencies.getScreenRouter(), dependencies.getCommonRepositoryOrder(), dependencies.getPostingsCore(),
                new SplittingProductInfoUseCase(dependencies.getCommonRepositoryOrder()),
                new SplittingDatasourceUseCase(dependencies.getCommonRepositoryOrder())));
        map.put(PostingSplitViewModel.class, () -> {
            // The split state is read once, so each split helper below, the ship use case and the
            // view model work on one reference.
            SplitPostingState split = dependencies.getCommonRepositoryOrder();
            // Two AddEmptyPostingToSplitUseCase instances are made, one passed directly and one
            // inside SplitPostingDependencies; both wrap the same split state.
            return new PostingSplitViewModel(
                    new AddEmptyPostingToSplitUseCase(split),
                    new SplitPostingCounter(split),
                    new SplitPostingDependencies(split, new AddEmptyPostingToSplitUseCase(split), new PostingMapper()),
                    dependencies.getPostingsCore(),
                    new SplitPostingCacheHolder(split),
                    dependencies.getScreenRouter(),
                    new SplitPostingSelector(split),
                    new SmoothScrollController(dependencies.getContext()),
                    new PostingShipUseCase(postingsRepository, dependencies.getPostingsCommonDataSource(), split),
                    split,
                    new SetCommonAlertDialogDataUseCase(dependencies.getPostingsDialogStorage()));
        });
        // Built like the others, then passed through withMultiSelect, which fills the multi-select
        // fields before the wrapping provider runs inject on it.
        map.put(PrintLabelMultiSelectViewModel.class, () -> {
            // withMultiSelect calls getFormatter() again on its own, so the print-label holders
            // and the multi-select fields share a selection only if that getter returns the same
            // cache each time.
            PostingMultiSelectCache cache = dependencies.getFormatter();
            return withMultiSelect(new PrintLabelMultiSelectViewModel(
                    dependencies.getRouter(),
                    new CacheHolder(cache),
                    new PrintLabelDeps(cache, ShipmentEligibilityRules.INSTANCE),
                    new LabelCreateUseCase(postingsRepository),
                    new LabelStatusUseCase(postingsRepository, new PostingListMapper()),
                    new LabelGetUseCase(postingsRepository),
                    new ReCallUseCase(),
                    new DownloadAndSavePdfUseCase(dependencies.getCalendarApi(), dependencies.getPermissionsRepository())));
        });
        // The mass-select resolver and the storage holder take the cache read here;
        // withMultiSelect then adds the list's fields.
        map.put(ArbitrationMultiSelectViewModel.class, () -> {
            PostingMultiSelectCache cache = dependencies.getFormatter();
            return withMultiSelect(new ArbitrationMultiSelectViewModel(
                    dependencies.getPostingsCommonData(),
                    new ChangeToAwaitingDeliveryUseCase(postingsRepository, ArbitrationResultResolver.INSTANCE),
                    new PostingMassSelectResolver(cache),
                    new PostingMultiSelectStorageHolder(cache)));
        });
        map.put(ArbitrationViewModel.class, () -> {
            // One postings cache read serves the view model and the arbitration, issue, listing,
            // media-caching and upload use cases.
            PostingsCache cache = dependencies.getPostingsCommonData();
            // The upload use case reaches the API through PostingsApiHolder around this
            // component's postingsApi, not through the repository; each context-using use case
            // gets its own ContextHolder or UriHandlerHolder over getContext().
            return new ArbitrationViewModel(
                    cache,
                    new ChangeToArbitrationUseCase(cache, ArbitrationResultResolver.INSTANCE, postingsRepository),
                    new IssuePostingsUseCase(postingsRepository, cache, new IssuePostingsMapper()),
                    new GetArbitrationPostingsUseCase(cache, new PostingModelMapper()),
                    new ParseMediaUseCase(new UriHandlerHolder(new ContextProvider(dependencies.getContext()))),
                    dependencies.getPostingsCommonDataSource(),
                    new ConvertMediaUseCase(new ContextHolder(dependencies.getContext())),
                    new CacheMediaUseCase(cache, new ContextHolder(dependencies.getContext())),
                    dependencies.getScreenRouter(),
                    new ParseAndMapMediaUseCase(new UriHandlerHolder(new ContextProvider(dependencies.getContext())),
                            new FileUploader()),
                    new UploadFileUseCase(new PostingsApiHolder(postingsApi), cache, new FileUploader(),
                            new ContextHolder(dependencies.getContext())));
        });
        map.put(CarriageListViewModel.class, () -> {
            PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
            // The cart getter supplies the carriage search-filter state; the storage holder, cache
            // holder, list use case, count use case and list dependencies all take this one
            // reference.
            SearchFilterState carriages = dependencies.getCommonRepositoryCart();
            // One dialog storage for DocumentSender and ResourceProvider, as in the posting list.
            DialogStorage dialogs = dependencies.getPostingsDialogStorage();
            // A CarriageRepository is made per view model over the shared postingsApi; the
            // delivery-method count here builds its own status mapper, delivery-method mapper and
            // status resolver rather than sharing the posting list's.
            return new CarriageListViewModel(
                    dependencies.getRouter(),
                    carriages,
                    new CarriageStorageHolder(carriages),
                    dependencies.getCalendarDomain(),
                    dependencies.getPostingsRepository(),
                    dependencies.getPostingsCore(),
                    new GetCarriageListUseCase(new CarriageRepository(postingsApi, dependencies.getCommonRepository()),
                            new CarriageMapper(new CarriageStatusMapper(), new CarriageErrorMapper()), carriages),
                    new CarriageCacheHolder(carriages),
                    new GetPostingsCountByDeliveryMethodUseCase(postingsRepository, storage, carriages,
                            new PostingStatusMapper(), new DeliveryMethodMapper(storage),
                            new StatusFilterResolver(postingsRepository, storage), PostingDateRangeCalculator.INSTANCE),
                    dependencies.getScreenRouter(),
                    new CarriageListDependencies(storage, carriages, new PostingStatusFilter(storage),
                            new PostingSelector(storage), dependencies.getCalendarDomain()),
                    dependencies.getCacheProvider(),
                    new DocumentSender(dialogs),
                    new ResourceProvider(dialogs),
                    dependencies.getAppUrlsFactory());
        });
        map.put(PostingListFilterViewModel.class, () -> {
            PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
            // One method-to-item mapper serves both the selection item dependencies and the
            // warehouse item builder.
            MapMethodToSelectionItemUseCase methods = new MapMethodToSelectionItemUseCase();
            // Status and warehouse builders, the status filter and the selector all take the same
            // storage reference.
            return new PostingListFilterViewModel(
                    dependencies.getScreenRouter(),
                    new SelectionItemsDependencies(methods, storage, new DeliveryMethodMapper(storage)),
                    new FilterParams(),
                    new StatusSelectionItemsBuilder(new MapStatusToSelectionItemUseCase(storage), storage),
                    new WarehouseSelectionItemsBuilder(new MapWarehouseToSelectionItemUseCase(methods, storage), storage),
                    storage,
                    new PostingStatusFilter(storage),
                    new PostingSelector(storage));
        });
        map.put(PostingDetailViewModel.class, () -> {
            PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
            // One dialog storage for ResourceProvider, LabelPrinter and DocumentSender.
            DialogStorage dialogs = dependencies.getPostingsDialogStorage();
            // One phone mapper, shared by the detail mapper and the proxy-phone use case.
            PostingPhoneMapper phones = new PostingPhoneMapper();
            // getAuthProvider() is passed twice: once into ProductsMapper and once to the detail
            // mapper itself.
            PostingDetailMapper2 detailMapper = new PostingDetailMapper2(PostingDeadlineFormatter.INSTANCE,
                    new ProductsMapper(new PostingDetailMapper(), dependencies.getAuthProvider()), new PostingStatusMapper(),
                    WarehouseTypeMapper.INSTANCE, dependencies.getAuthProvider(), ShipmentEligibilityRules.INSTANCE, phones);
            // The status, label, PDF and ship use cases here are new instances per view model,
            // separate from those the list view model gets.
            return new PostingDetailViewModel(
                    new ClipboardAppActionRepository(dependencies.getContext()),
                    dependencies.getCoreApp(),
                    dependencies.getRouter(),
                    dependencies.getPostingsCommonData(),
                    dependencies.getPostingsCommonRepository(),
                    new ChangeToAwaitingDeliveryUseCase(postingsRepository, ArbitrationResultResolver.INSTANCE),
                    dependencies.getCoreDependencies(),
                    dependencies.getDataModule(),
                    new GetPostingDetailByIdUseCase(postingsRepository, WarehouseTypeMapper.INSTANCE, detailMapper, storage,
                            new SelectedPostingUpdater(dependencies.getCommonRepositoryOrder())),
                    new BannersStorageHolder(dependencies.getPostingsCommonRepository()),
                    new LoadNotAcceptedPostingsUseCase(dependencies.getPostingsCommonData(), PostingDateRangeCalculator.INSTANCE,
                            postingsRepository),
                    new CancelPostingUseCase(dependencies.getPostingsService3(), postingsRepository),
                    dependencies.getPostingsService3(),
                    dependencies.getScreenRouter(),
                    new ResourceProvider(dialogs),
                    new LabelPrinter(dialogs),
                    new DocumentSender(dialogs),
                    new ArbitrationPostingsProvider(dependencies.getPostingsCommonData(), storage),
                    new SetPostingProductCountryUseCase(postingsRepository, dependencies.getDataModule()),
                    new PostingShipUseCase(postingsRepository, storage, dependencies.getCommonRepositoryOrder()),
                    new SetPostingStatusDeliveringUseCase(postingsRepository),
                    new SetPostingStatusLastMileUseCase(postingsRepository),
                    new SetPostingStatusDeliveredUseCase(postingsRepository),
                    new LabelCreateUseCase(postingsRepository),
                    new LabelStatusUseCase(postingsRepository, new PostingListMapper()),
                    new LabelGetUseCase(postingsRepository),
                    new ReCallUseCase(),
                    new DownloadAndSavePdfUseCase(dependencies.getCalendarApi(), dependencies.getPermissionsRepository()),
                    new GetProxyPhoneUseCase(postingsRepository, phones));
        });
        map.put(SoldaRenViewModel.class, () -> {
            PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
            // One updater, shared by the exemplar status use case and the detail lookup.
            SelectedPostingUpdater selected = new SelectedPostingUpdater(dependencies.getCommonRepositoryOrder());
            // The code formatter goes to the label mapper, the validator and the view model.
            ExemplarCodeFormatter codes = new ExemplarCodeFormatter();
            // The same messages instance feeds the label mapper and the validator.
            ExemplarValidationMessages messages = new ExemplarValidationMessages();
            // Shared by the products mapper and the exemplar source holder.
            ExemplarLabelMapper exemplarMapper = new ExemplarLabelMapper(codes, messages);
            // Also wrapped by ProductsExemplarHolder, so the status use case reaches it both
            // directly and through the holder.
            ProductsExemplarMapper products = new ProductsExemplarMapper(storage, exemplarMapper);
            // Built like the detail screen's mapper, but with a fresh PostingPhoneMapper of its
            // own.
            PostingDetailMapper2 detailMapper = new PostingDetailMapper2(PostingDeadlineFormatter.INSTANCE,
                    new ProductsMapper(new PostingDetailMapper(), dependencies.getAuthProvider()), new PostingStatusMapper(),
                    WarehouseTypeMapper.INSTANCE, dependencies.getAuthProvider(), ShipmentEligibilityRules.INSTANCE,
                    new PostingPhoneMapper());
            return new SoldaRenViewModel(
                    new ClipboardAppActionRepository(dependencies.getContext()),
                    new ExemplarCacheHolder(storage),
                    new GetPostingExemplarStatusUseCase(postingsRepository, new ExemplarStatusMapper(), products, storage,
                            new ProductsExemplarHolder(products), selected),
                    codes,
                    dependencies.getCoreDependencies(),
                    dependencies.getPostingsRepositoryService(),
                    new ReCallUseCase(),
                    dependencies.getScreenRouter(),
                    new ExemplarSourceHolder(postingsRepository, exemplarMapper),
                    new PostingShipUseCase(postingsRepository, storage, dependencies.getCommonRepositoryOrder()),
                    new ValidatePostingsExemplarUseCase(postingsRepository, messages, codes),
                    new GetPostingDetailByIdUseCase(postingsRepository, WarehouseTypeMapper.INSTANCE, detailMapper, storage,
                            selected),
                    new ResourceProvider(dependencies.getPostingsDialogStorage()));
        });
        map.put(ScannerDatamatrixViewModel.class, () -> {
            // The search storage that holds the scanned marks; both mark holders and the view
            // model take this one reference.
            SearchStorage marks = dependencies.getPostingsRepositoryService();
            return new ScannerDatamatrixViewModel(
                    dependencies.getRouter(),
                    dependencies.getScreenRouter(),
                    new BarcodeDetectorHolder(new ScannerPlaceholder()),
                    dependencies.getPermissionsRepository(),
                    new MandatoryMarksHolder(marks),
                    new MandatoryMarksCache(marks),
                    marks);
        });
        map.put(CarriageDetailViewModel.class, () -> {
            // One carriage repository per view model over the shared postingsApi; every carriage
            // use case below except the cache use case and the utils takes it.
            CarriageRepository carriages = new CarriageRepository(postingsApi, dependencies.getCommonRepository());
            // One status mapper for the title mapper, the status use case and the carriage use
            // case.
            CarriageStatusMapper statuses = new CarriageStatusMapper();
            // Passed both to the view model and to GetCarriageUseCase.
            CarriageDetailTitleMapper titles = new CarriageDetailTitleMapper(statuses);
            return new CarriageDetailViewModel(
                    new ClipboardAppActionRepository(dependencies.getContext()),
                    dependencies.getRouter(),
                    new CarriageSimpleUseCase(carriages),
                    new CarriageBasicUseCase(carriages),
                    titles,
                    new CheckCarriageDocumentStatusUseCase(carriages, new mapper.DocumentStatusMapper()),
                    dependencies.getPostingsRepository(),
                    new DownloadAndSavePdfUseCase(dependencies.getCalendarApi(), dependencies.getPermissionsRepository()),
                    new DownloadBarcodeUseCase(carriages),
                    new CarriageLookupUseCase(carriages),
                    new CarriageCancelUseCase(carriages),
                    new CarriageDetailUseCase(carriages),
                    new CarriageCacheUseCase(dependencies.getCommonRepositoryCart(), new ButtonStateMapper()),
                    new CarriageUseCaseUtils(),
                    new GetCarriagePostingListUseCase(carriages, new PostingTitleProvider(PostingTitleFormatter.INSTANCE)),
                    new GetCarriageStatusUseCase(carriages, statuses, new ActTypeMapper()),
                    new GetCarriageUseCase(carriages, titles, statuses, new ActTypeMapper()),
                    new ReCallUseCase(),
                    dependencies.getScreenRouter(),
                    new ResourceProvider(dependencies.getPostingsDialogStorage()));
        });
        // Each view model gets what the base class's auth check on opening reads.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> injected = new LinkedHashMap<>();
        // Copies each raw provider into a local that the wrapping lambda captures.
        for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : map.entrySet()) {
            Provider<ViewModel> provider = entry.getValue();
            // The wrapper calls the raw provider only in its own get(), so wrapping builds
            // nothing; each get() builds one view model and then injects it.
            injected.put(entry.getKey(), () -> inject(provider.get()));
        }
        // Only the wrapped map leaves this method, so every view model built through it passes
        // inject.
        return injected;
    }

    // The multi-select screens' shared view model takes its collaborators through fields.
    private PostingMultiSelectViewModel withMultiSelect(PostingMultiSelectViewModel viewModel) {
        // Reads the cache again instead of taking the caller's reference.
        PostingMultiSelectCache cache = dependencies.getFormatter();
        PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
        // Its own status and row mappers, separate from the posting list's; the row mapper goes to
        // both the page use case and the loader.
        PostingStatusMapper statusMapper = new PostingStatusMapper();
        PostingUiModelMapper rows = new PostingUiModelMapper(new DeliveryMethodMapper(storage), PostingDeadlineFormatter.INSTANCE,
                PostingTitleFormatter.INSTANCE, new PostingsDomainHolder(), statusMapper, WarehouseTypeMapper.INSTANCE,
                dependencies.getAuthProvider(), ShipmentEligibilityRules.INSTANCE);
        // The selection fields all wrap the same cache, so select, select-all, count and both
        // removals act on one selection.
        viewModel.selectAllPostingsUseCase = new SelectedPostingsStorageRef(cache);
        viewModel.selectPostingUseCase = new SelectedPostingsStorageProvider(cache);
        viewModel.postingMultiSelectInMemoryStorage = cache;
        viewModel.getPostingMultiSelectPageUseCase = new MultiSelectCacheWithMapper(cache, rows);
        viewModel.getSelectedCountUseCase = new SelectedPostingsStorageHolder(cache);
        // The loader gets the same cache and row mapper as the page use case, plus the shared
        // postingsRepository.
        viewModel.loadPostingsUseCase = new LoadPostingsForMultiSelectUseCase(new PostingStorageProvider(storage),
                PostingDateRangeCalculator.INSTANCE, storage, rows, statusMapper, cache, postingsRepository);
        // A new paginator per view model.
        viewModel.paginator = new PaginationReducer<>();
        viewModel.postingInMemoryStorage = storage;
        viewModel.removeAllSelectedPostingsUseCase = new SelectedPostingsStorageWrapper(cache);
        viewModel.removeSelectedPostingUseCase = new SelectedPostingsStorageBinder(cache);
        // inject later sets _screenRouter from the same getter, but only for FlowViewModel
        // subclasses.
        viewModel.router = dependencies.getScreenRouter();
        // Returns the object it received, now filled in.
        return viewModel;
    }

    /**
     * Sets the four auth and routing fields only on FlowViewModel subclasses and returns any other
     * ViewModel untouched. It runs after construction, so these fields are still unset while a
     * view model's constructor runs.
     */
    private ViewModel inject(ViewModel viewModel) {
        if (viewModel instanceof FlowViewModel) {
            FlowViewModel<?, ?> instance = (FlowViewModel<?, ?>) viewModel;
            // Each field is read from the dependencies at injection time, so a view model built
            // later gets whatever the getters return then.
            instance._screenAuthenticator = dependencies.getAuthSession();
            instance._authStateRepository = dependencies.getAuthStateHolder();
            instance.authObservable = dependencies.getListenerRegistry();
            instance._screenRouter = dependencies.getScreenRouter();
        }
        return viewModel;
    }
}
