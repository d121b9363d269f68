/*
 * Drives the postings list screen: it holds the list state, loads pages of postings with their
 * filter counters, and turns user actions and router signals into state changes, dialogs and
 * navigation. A user action reaches onAction, which either changes the state or calls
 * getPostingList. getPostingList writes a loading state, then starts the counter and list loads as
 * jobs in screenScope. Swipes record selectedPostingNumber and open a confirm dialog whose button
 * key comes back as a router signal, registered in onSubscribeEvents, which maps it to an action
 * acting on that number. A FULL load or clearing the model cancels screenScope and replaces it, so
 * loads still in flight from earlier are dropped.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.lifecycle.viewModelScope
import confirmdialog.ConfirmDialogData
import confirmdialog.ResourceProvider
import screens.ConfirmDialogScreen
import screens.NewConfirmDialogScreen
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.ScreenBuilder
import newconfirm.DocumentSender
import app.request.RequestParams
import pagination.PaginationItem
import pagination.PaginationReducer
import permissions.PermissionRequester
import postings.item.PostingItem
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase
import ru.renlero.seller.postings.core.PostingListEndpoints
import ru.renlero.seller.postings.core.PostingsEventBus
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToAwaitingDeliveryUseCase
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.domain.ClearSelectedDeliveryMethodUseCase
import ru.renlero.seller.postings.postings.common.domain.PostingSelectionResetUseCase
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase
import ru.renlero.seller.postings.postings.common.domain.NewAssemblyType
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveredUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusLastMileUseCase
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingListViewStateTab
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewState
import ru.renlero.seller.postings.postings.list.master.domain.ActsLtAvailabilityChecker
import ru.renlero.seller.postings.postings.list.master.domain.FilterOptionsBuilder
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingItemByIdUseCase
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByDeliveryMethodUseCase
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByStatusAliasUseCase
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsUseCase
import ru.renlero.seller.postings.postings.list.master.domain.PeriodFilterResolver
import ru.renlero.seller.postings.postings.list.master.domain.PostingCachesHolder
import ru.renlero.seller.postings.postings.list.master.domain.PostingListDomainStub
import ru.renlero.seller.postings.postings.list.master.domain.PostingListPlaceholder
import ru.renlero.seller.postings.postings.list.master.domain.PostingListResetDependencies
import ru.renlero.seller.postings.postings.list.master.domain.PostingListSettingsHolder
import ru.renlero.seller.postings.postings.list.master.domain.PostingPrintLabelDependencies
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageHolder
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageProvider
import ru.renlero.seller.postings.postings.list.master.domain.SelectedPostingUpdater
import ru.renlero.seller.postings.postings.list.master.domain.StatusFilterResolver
import ru.renlero.seller.postings.postings.list.master.domain.UserRepositoryHolder
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction.*
import ru.renlero.seller.postings.postings.list.master.presentation.model.PostingSwipeAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeStarter
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import app.posting.screen.ArbitrationMultiSelectScreen
import app.posting.screen.CarriageListScreen
import app.posting.screen.SoldaRenScreen
import app.posting.screen.PostingDetailScreen
import app.posting.screen.PostingListFilterDialogScreen
import app.posting.screen.PostingPeriodPickDialogScreen
import app.posting.screen.PostingSplitScreen
import app.posting.screen.PrintLabelMultiSelectScreen
import app.holder.SourceHolder
import postings.PostingStatusFilter
import app.core.time.UiText

/**
 * The model starts from PostingListViewState.EMPTY and reaches every state change through
 * setViewState. The internal dependencies are open to code in the same module, while the private
 * ones are reached only from this class.
 */
class PostingListViewModel(
    internal val appRouter: ExternalRouter,
    private val cachePostingToSplitUseCase: SelectedPostingUpdater,
    internal val changeToAwaitingDeliveryUseCase: ChangeToAwaitingDeliveryUseCase,
    private val clearSelectedDeliveryMethodUseCase: ClearSelectedDeliveryMethodUseCase,
    private val clearSelectedWarehouseUseCase: PostingSelectionResetUseCase,
    private val eventBus: ViewEventBus,
    internal val getNewPostingsUseCase: GetPostingsUseCase,
    private val getPeriodTitleUseCase: PostingListPlaceholder,
    private val getPostingByIdUseCase: GetPostingItemByIdUseCase,
    internal val getPostingsCountByDeliveryMethodUseCase: GetPostingsCountByDeliveryMethodUseCase,
    internal val getPostingsCountByStatusAliasUseCase: GetPostingsCountByStatusAliasUseCase,
    internal val getPostingsFilterItemsUseCase: FilterOptionsBuilder,
    private val getPostingsTabsUseCase: UserRepositoryHolder,
    private val getSelectedDeliveryMethodUseCase: PostingStorageProvider,
    internal val getSelectedPeriodUseCase: PeriodFilterResolver,
    internal val getSelectedStatusListUseCase: StatusFilterResolver,
    internal val getTeaserAnimationIndexListUseCase: PostingListSettingsHolder,
    internal val hasAvailableActsUseCase: ActsLtAvailabilityChecker,
    internal val massSelectAvailableUseCase: PostingPrintLabelDependencies,
    internal val paginator: PaginationReducer<PostingItem>,
    internal val permissionsRepository: PermissionRequester,
    private val postingEventBus: PostingsEventBus,
    internal val postingInMemoryStorage: PostingInMemoryStorage,
    private val postingsRepository: PostingsRepository,
    internal val router: ScreenRouter,
    private val selectPostingListTabUseCase: PostingListResetDependencies,
    private val setDataNewConfirmDialogUseCase: DocumentSender,
    internal val setPostingShipmentUseCase: PostingShipUseCase,
    private val setStatusUseCase: PostingStatusFilter,
    private val settingsRepository: SourceHolder,
    private val setNextItemDateUseCase: PostingListDomainStub,
    private val setConfirmDialogDataUseCase: ResourceProvider,
    internal val getFilterNameForAnalyticsUseCase: PostingStorageHolder,
    internal val setPostingStatusDeliveringUseCase: SetPostingStatusDeliveringUseCase,
    internal val setPostingStatusLastMileUseCase: SetPostingStatusLastMileUseCase,
    internal val setPostingStatusDeliveredUseCase: SetPostingStatusDeliveredUseCase,
    private val cachePostingMultiSelectUseCase: PostingCachesHolder,
    internal val labelCreateUseCase: LabelCreateUseCase,
    internal val labelStatusUseCase: LabelStatusUseCase,
    internal val labelGetUseCase: LabelGetUseCase,
    internal val reCallUseCase: ReCallUseCase,
    internal val downloadAndSavePdfUseCase: DownloadAndSavePdfUseCase,
) : FlowViewModel<PostingListViewState, PostingListAction>(PostingListViewState.EMPTY) {

    // Holds the posting number of the most recent fully expanded swipe. The confirm handlers in
    // onAction read it later, once a dialog's signal comes back, so a later swipe made before
    // confirming replaces the number that gets acted on.
    var selectedPostingNumber: String? = null

    // Each search edit is passed through this delegate (window value 600) rather than straight to
    // getPostingList. The eventual call is a BELOW_FILTERS load that carries the typed text.
    private val searchDebounceDelegate = DebounceDelegate<String>(viewModelScope, 600L) { search ->
        getPostingList(LoadingType.BELOW_FILTERS, search)
    }

    // The last visible index is throttled (window value 200), and the paginator then decides from
    // the current pagination state whether that index is close enough to the end to fetch another
    // page.
    private val nextPageThrottleDelegate = ThrottleFirstDelegate<Int>(viewModelScope, 200L) { lastVisibleItemIndex ->
        if (paginator.shouldLoadNextPage(currentState().paginationState, lastVisibleItemIndex)) {
            getPostingList(LoadingType.PAGINATION, null)
        }
    }

    // Passed to every error handler and exception logger below, and used as the tracking tag.
    override val screenName: String = "postings"

    // Holds the load jobs started by tabScopeLaunchIO. Because of the SupervisorJob, one failing
    // child does not cancel the others. The var is reassigned by cancelJobsAndRestartScope and
    // must not be cached elsewhere.
    var screenScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Refreshes a single posting after its status changes elsewhere, without reloading the whole
    // list.
    suspend fun postingStatusChanged(postingNumber: String) {
        // The first list entry is needed only for its warehouse type, which the lookup by id
        // requires. An empty list, or one whose first entry is not a posting item, ends the method
        // with no change.
        val firstItem = currentState().paginationState.items.firstOrNull() as? PaginationItem.Item ?: return
        // The fetch runs before the row is known to be present, and a failure here propagates to
        // the caller's error handler.
        val updatedPosting = getPostingByIdUseCase.execute(postingNumber, firstItem.value.warehouseType)
        val paginationState = currentState().paginationState
        val items = currentState().paginationState.items.toMutableList()
        // The row is located twice, once for its value and once for its index, and both lookups
        // must succeed. If the posting is not on screen, nothing changes.
        val oldItem = paginationState.items.firstOrNull {
            it is PaginationItem.Item && it.value.number == postingNumber
        } as? PaginationItem.Item
        val oldItems = paginationState.items
        val index = oldItems.indexOfFirst {
            it is PaginationItem.Item && it.value.number == postingNumber
        }.takeIf { it != -1 }
        if (oldItem == null || index == null) return
        val oldPosting = oldItem.value
        // An unchanged status leaves the list as it is. This also absorbs repeated refresh signals
        // for the same posting.
        if (oldPosting.postingStatus == updatedPosting.postingStatus) return
        // Under the ALL status filter the posting still belongs in the list, so it is replaced in
        // place and keeps the date group of the old row. Under any narrower filter its new status
        // no longer matches, so the row is removed.
        if (postingInMemoryStorage.statusFilter == PostingStatusVO.ALL) {
            items[index] = PaginationItem.Item(updatedPosting.copy(dateGroup = oldPosting.dateGroup))
        } else {
            val nextIndex = index + 1
            // The removed posting's date header moves to the next posting if that one has none
            val dateTitle = oldPosting.dateGroup
            // For example, with rows [A with header H, B without header], removing A gives [B with
            // header H]. If B already has its own header, or A is the last row, the header is
            // simply dropped together with A.
            if (dateTitle != null && oldItems.lastIndex >= nextIndex) {
                val nextItem = oldItems[nextIndex] as? PaginationItem.Item
                if (nextItem != null && nextItem.value.dateGroup == null) {
                    items[nextIndex] = PaginationItem.Item(nextItem.value.copy(dateGroup = dateTitle))
                }
            }
            // The removal happens after the next row is rewritten, because removeAt shifts every
            // later index down by one.
            items.removeAt(index)
        }
        // The state is read again here, so only the items change. Other fields written while the
        // lookup was suspended are kept.
        setViewState(
            currentState().copy(
                paginationState = currentState().paginationState.copy(items = items)
            )
        )
    }

    // Cancels the delegate jobs and screenScope when the model is cleared. The scope is recreated
    // as a side effect, but nothing starts jobs in it afterwards.
    override fun onCleared() {
        super.onCleared()
        cancelJobsAndRestartScope()
    }

    // The order of steps matters. Router signals are registered before loadTabs, which triggers
    // the first FULL load through selectTab. The bus subscriptions come last.
    override fun markScreenReady() {
        super.markScreenReady()
        onSubscribeEvents()
        setViewState(
            currentState().copy(
                shouldCheckPermission = ViewUtils.isFeatureEnabled(PlatformFeatureFlags.P2R_AWARE_HITCH_TRACKER)
            )
        )
        TotalTimeStarter.startTracking(PostingListEndpoints(), this)
        loadTabs()
        val ceh = CoroutineExceptionLogger(screenName)
        // A company change rebuilds the tabs (which already reloads in full) and then starts a
        // second FULL load. That second load cancels the jobs of the first.
        launchIoCoroutineWithContext(errorHandler = ceh, block = {
            eventBus.subscribeSignal("company_update") {
                loadTabs()
                getPostingList(LoadingType.FULL, null)
            }
        })
        // Returning from a filtered flow resets pagination and filters through reloadPostings
        // before the FULL load.
        launchIoCoroutineWithContext(errorHandler = ceh, block = {
            postingEventBus.subscribeSignal("back_to_postings_filtered") {
                reloadPostings(LoadingType.FULL)
            }
        })
    }

    // Connects string keys sent through the router to actions. Most keys match a confirmButtonKey,
    // cancelButtonKey or onConfirmActionIdentifier set on the dialogs built in swipeAction. If one
    // side's key changes without the other, the confirm button silently does nothing.
    fun onSubscribeEvents() {
        with(router) {
            onSignal("non_int_to_delivering_confirm") {
                onAction(OnNonIntSetPostingStatus3050Delivering)
            }

            onSignal("non_int_to_last_mile_confirm") {
                onAction(OnNonIntSetPostingStatus3070Or3090LastMile)
            }

            onSignal("non_int_to_delivered_confirm") {
                onAction(OnNonIntSetPostingStatus3070Or3090Delivered)
            }

            onSignal("select_sort_key") {
                onAction(OnSelectedSortKeyInfo)
            }

            onSignal("warehouse_picked_key") {
                onAction(OnPostingFilterWarehousePicked)
            }

            // The only result that carries a payload: the posting number, which goes to
            // postingStatusChanged through OnPostingStatusChanged.
            onResult<String>("postings_refresh") { id ->
                onAction(OnPostingStatusChanged(id))
            }

            onSignal("assembly_confirm_key") {
                onAction(OnPostingAssemblyConfirm)
            }

            onSignal("assembly_split_cancel") {
                onAction(OnPostingSplitAssemblyCancel)
            }

            onSignal("assembly_success_popup_key") {
                onAction(OnAssemblySuccess)
            }

            onSignal("assembly_error_popup_key") {
                onAction(OnAssemblyError)
            }

            onSignal("arbitrage_to_delivering_confirm_key") {
                onAction(OnArbitrationToAwaitingDeliveryConfirmed)
            }

            // Shows the generic error snackbar without any reload.
            onSignal("error_message") {
                setViewState(currentState().withSnackbar(PostingSideEffectFactory.createUnknownError()))
            }

            onSignal("arbitration_opened_success") {
                onAction(OnArbitrationSuccess)
            }
            onSignal("arbitration_opened_several") {
                onAction(OnArbitrationError)
            }
            onSignal("awaiting_delivery_success") {
                onAction(OnAwaitingSuccess)
            }
            onSignal("awaiting_delivery_several") {
                onAction(OnAwaitingError)
            }
        }
    }

    // Read from the repository on every call rather than cached, so code that runs later (for
    // example inside a coroutine) sees a tab switch made in the meantime.
    fun getWarehouseType(): WarehouseTypeVO {
        return postingsRepository.getSelectedWarehouseType()
    }

    // The central load routine. It first writes a loading state that depends on loadingType, then
    // starts the list load, plus the counter loads except when paginating.
    fun getPostingList(loadingType: LoadingType, search: String?) {
        // The status filter is read from in-memory storage, not from the view state, so it
        // reflects the latest selectTab or filter reset.
        val statusAlias = postingInMemoryStorage.statusFilter
        // A FULL load always clears the search. Other types use the given text and fall back to
        // the current one. For example, BELOW_FILTERS with search null while the state holds "123"
        // keeps "123".
        val newSearchValue: String = if (loadingType == LoadingType.FULL) {
            ""
        } else {
            search ?: currentState().search
        }

        val state = currentState()
        val period = getSelectedPeriodUseCase.getPeriod()
        val warehouse = getWarehouseType()

        val updatedState = state.copy(
            periodFilter = period,
            search = newSearchValue,
            sortPeriodTitle = if (warehouse == WarehouseTypeVO.FBS && statusAlias.isAwaitingOrArbitration()) {
                UiText.ResourceText(R.string.postings_sort_fbs_title)
            } else {
                UiText.ResourceText(R.string.postings_sort_fbo_title)
            }
        )

        // P2R keeps the items and only sets isRefreshing. The PAGINATION types append a loading
        // entry. BELOW_FILTERS and FULL reset pagination and save the current mode as previousMode
        // before switching to their loading mode. Only FULL also clears isError.
        val loadingState = when (loadingType) {
            LoadingType.P2R -> updatedState.copy(isRefreshing = true)
            LoadingType.PAGINATION, LoadingType.PAGINATION_RELOAD -> updatedState.withPaginationState(
                paginator.addLoading(updatedState.paginationState)
            )
            LoadingType.BELOW_FILTERS -> updatedState.withPaginationState(
                paginator.reset(updatedState.paginationState)
            ).let {
                it.copy(
                    isRefreshing = false,
                    mode = PostingListViewState.Mode.LoadingBelowFilters,
                    previousMode = it.mode
                )
            }
            LoadingType.FULL -> updatedState.withPaginationState(
                paginator.reset(updatedState.paginationState)
            ).let {
                it.copy(
                    isError = false,
                    isRefreshing = false,
                    mode = PostingListViewState.Mode.Loading,
                    previousMode = it.mode
                )
            }
        }

        setViewState(loadingState)

        // The cancel runs after the loading state is written and before any job is launched. This
        // kills stale loads and debounced or throttled calls, and guarantees that the jobs below
        // start in the fresh scope.
        if (loadingType == LoadingType.FULL) {
            cancelJobsAndRestartScope()
        }
        tabScopeLaunchIO(null) {
            val warehouseType = getWarehouseType()
            // Delivery method counters are skipped on the FBO warehouse and while paginating.
            if (warehouseType != WarehouseTypeVO.FBO &&
                loadingType != LoadingType.PAGINATION && loadingType != LoadingType.PAGINATION_RELOAD) {
                // This call launches its own job in screenScope and returns at once, so method
                // counters and the list load run side by side rather than one after the other.
                loadMethodCounters()
            }

            loadList(loadingType)
        }

        // Status counters are refreshed for every load type except the two pagination types, and
        // their job runs alongside the list job.
        if (loadingType != LoadingType.PAGINATION &&
            loadingType != LoadingType.PAGINATION_RELOAD) {
            loadStatusCounters()
        }
    }

    // Fetches counts for the selected period and statuses, then rebuilds the filter chips. Errors
    // go to NoInternetErrorHandler, which receives this model.
    private fun loadMethodCounters() {
        tabScopeLaunchIO(NoInternetErrorHandler(screenName, this)) {
            getPostingsCountByDeliveryMethodUseCase.execute(
                getSelectedPeriodUseCase.getPeriod(),
                getSelectedStatusListUseCase.resolveStatuses()
            )
            // Uses the setViewState form that takes a function of the current state, so the chips
            // are swapped into whatever state exists when the counts arrive.
            setViewState {
                it.replaceFilters(getPostingsFilterItemsUseCase.buildFilterOptions())
                    .setRefreshing(hasAvailableActsUseCase.isActsLtAvailable())
            }
        }
    }

    // Wraps the parameterless loadList in PaginationErrorHandler. That handler receives the
    // loading type, so a failed page load and a failed full load can be shown differently.
    private fun loadList(loadingType: LoadingType) {
        tabScopeLaunchIO(PaginationErrorHandler(screenName, this, loadingType)) {
            loadList()
        }
    }

    private fun loadStatusCounters() {
        tabScopeLaunchIO(FilterErrorHandler(screenName, this)) {
            // The status counters always cover a fixed window, from 90 days before today up to
            // today, whatever period filter is selected.
            val now = java.time.LocalDate.now()
            getPostingsCountByStatusAliasUseCase.execute(getWarehouseType(), now.minusDays(90), now)
            setViewState { it.replaceFilters(getPostingsFilterItemsUseCase.buildFilterOptions()) }
        }
    }

    // Resets pagination and reapplies the filter chips before loading. For the FULL and
    // BELOW_FILTERS types, getPostingList resets pagination a second time.
    fun reloadPostings(type: LoadingType) {
        val state = currentState()
        val paginationState = currentState().paginationState
        setViewState(
            state.withPaginationState(paginator.reset(paginationState))
                .applyFilters(getPostingsFilterItemsUseCase.buildFilterOptions())
        )
        getPostingList(type, null)
    }

    // Handles every list action. Several branches write a snackbar right after a reload, so the
    // snackbar lands on top of the loading state that reloadPostings has just written.
    override fun onAction(action: PostingListAction) {
        when (action) {
            // After an arbitration or awaiting-delivery result, success or failure, the list is
            // fully reloaded, because some postings may already have changed status.
            OnArbitrationSuccess -> {
                reloadPostings(LoadingType.FULL)
                setViewState(currentState().withSnackbar(PostingSideEffectFactory.createOpenArbitrationSuccess()))
            }
            OnArbitrationError -> {
                reloadPostings(LoadingType.FULL)
                setViewState(currentState().withSnackbar(PostingSideEffectFactory.createUnknownError()))
            }
            OnAssemblyError -> {
                setViewState(currentState().withSnackbar(PostingSideEffectFactory.createAssemblyPostingError(null)))
            }
            // The assembly confirmation needs the number recorded by the last swipe. A null or
            // blank value ignores the confirmation.
            OnPostingAssemblyConfirm -> {
                val postingNumber = selectedPostingNumber
                if (!postingNumber.isNullOrBlank()) {
                    assemblyPosting(postingNumber)
                }
            }
            OnAssemblySuccess -> {
                setViewState(currentState().withSnackbar(PostingSideEffectFactory.createAssemblyPostingSuccess()))
            }
            OnAwaitingError -> {
                reloadPostings(LoadingType.FULL)
                setViewState(currentState().withSnackbar(PostingSideEffectFactory.createUnknownError()))
            }
            OnAwaitingSuccess -> {
                reloadPostings(LoadingType.FULL)
                setViewState(currentState().withSnackbar(PostingSideEffectFactory.createPostingAddToDeliveringSuccess()))
            }
            OnTabsRetryClicked -> loadTabs()
            // Retries only the failed page, which keeps items already loaded.
            OnPaginationRetryClicked -> getPostingList(LoadingType.PAGINATION_RELOAD, null)
            OnPostingDoneButtonClickedOnMethodChips -> {
                reloadPostings(LoadingType.BELOW_FILTERS)
            }
            is OnFilterChipClicked -> {
                // Chip ids are mapped in pairs to one dialog mode each. An unknown id does
                // nothing. On the FBO tab, openFilterDialog replaces every mode with STATUS_FBO.
                when (action.filterItem.id) {
                    "warehouse", "warehouses_all" -> openFilterDialog(
                        PostingListFilterViewState.Mode.WAREHOUSE,
                        "posting_list_warehouse_chips_dialog"
                    )
                    "statuses_all", "status" -> openFilterDialog(
                        PostingListFilterViewState.Mode.STATUS,
                        "posting_list_status_chips_dialog"
                    )
                    "method", "methods_all" -> openFilterDialog(
                        PostingListFilterViewState.Mode.METHOD,
                        "posting_list_delivery_method_chips_dialog"
                    )
                }
            }
            is OnPostingFilterReset -> {
                // Each reset clears only its own stored filter and then reloads below the filters.
                // The warehouse reset also clears the date range, like the method reset. An
                // unknown key is ignored.
                when (action.key) {
                    "status" -> {
                        setStatusUseCase.updateStatus(PostingStatusVO.ALL)
                        reloadPostings(LoadingType.BELOW_FILTERS)
                    }
                    "method" -> {
                        clearSelectedDeliveryMethodUseCase.postingInMemoryStorage.dateRange = null
                        reloadPostings(LoadingType.BELOW_FILTERS)
                    }
                    "warehouse" -> {
                        clearSelectedWarehouseUseCase.postingInMemoryStorage.primaryFilter = null
                        clearSelectedWarehouseUseCase.clearSelectedDeliveryMethodUseCase.postingInMemoryStorage.dateRange = null
                        reloadPostings(LoadingType.BELOW_FILTERS)
                    }
                }
            }
            is OnSwipeStateChanged -> {
                updateSwipeState(action.item, action.state)
            }
            is OnLastVisibleItemChanged -> {
                // Scroll positions go through the throttle delegate and are never sent to the
                // paginator directly.
                nextPageThrottleDelegate.emit(action.index)
            }
            // Confirmation of the awaiting-delivery dialog that swipeAction shows for
            // TO_AWAITING_DELIVERY. A null selected number is ignored.
            OnArbitrationToAwaitingDeliveryConfirmed -> {
                selectedPostingNumber?.let { postingNumber ->
                    onArbitrageToAwaitingDelivery(postingNumber)
                }
            }
            OnPostingFilterWarehousePicked -> reloadPostings(LoadingType.BELOW_FILTERS)
            is OnPostingListContentTouched -> {
                // Removes just this posting from the set of rows waiting to collapse. Other rows
                // stay in the set.
                setViewState(currentState().copy(itemsToCollapse = currentState().itemsToCollapse - action.postingNumber))
            }
            OnPostingRefreshListScroll -> scrollList()
            OnSelectedSortKeyInfo -> reloadPostings(LoadingType.BELOW_FILTERS)
            is PostingListAction.OnPostingClicked -> onPostingClicked(action.id)
            is OnPostingStatusChanged -> onPostingStatusChanged(action.id)
            // Unlike reloadPostings, this uses resetPageIndex rather than reset before the P2R
            // load, which only sets isRefreshing and leaves the items in place.
            OnPostingListRefreshGesture -> {
                val state = currentState()
                val paginationState = currentState().paginationState
                setViewState(
                    state.withPaginationState(paginator.resetPageIndex(paginationState))
                        .applyFilters(getPostingsFilterItemsUseCase.buildFilterOptions())
                )
                getPostingList(LoadingType.P2R, null)
            }
            // Only dismisses the tab-switch error dialog. No tab change or reload follows.
            OnPostingsChangeTabClickedWithUnsupportedFilters -> {
                val postingListViewState = currentState()
                setViewState(postingListViewState.copy(switchTabsErrorDialog = null))
            }
            // Runs in a coroutine that is not launched in screenScope, so a FULL reload does not
            // cancel it.
            OnScannerIconClicked -> launchIoCoroutineWithContext(errorHandler = LoggingErrorHandlerWithoutTag(screenName), block = { scannerIconClicked() })
            is OnPostingDoneButtonClicked -> {
                // A tab picked by the user uses the action's index as given (addSwitcherTab
                // false), so the saved warehouse does not override it.
                setViewState(currentState().copy(isTabChangedByUser = true))
                selectTab(addSwitcherTab = false, index = action.tab, list = currentState().tabList)
            }
            is OnPostingsSearchTextChanged -> {
                // The text is stored at once so the field shows every keystroke, while the load
                // itself waits for the debounce.
                val search = action.search
                setViewState(currentState().copy(search = search))
                searchDebounceDelegate.debounce(search)
            }
            // The three status-change confirmations all act on selectedPostingNumber and ignore a
            // null or blank value.
            OnNonIntSetPostingStatus3070Or3090Delivered -> {
                val postingNumber = selectedPostingNumber
                if (!postingNumber.isNullOrBlank()) {
                    setPostingStatusDelivered(postingNumber)
                }
            }
            OnNonIntSetPostingStatus3050Delivering -> {
                val postingNumber = selectedPostingNumber
                if (!postingNumber.isNullOrBlank()) {
                    setPostingStatusDelivering(postingNumber)
                }
            }
            OnNonIntSetPostingStatus3070Or3090LastMile -> {
                val postingNumber = selectedPostingNumber
                if (!postingNumber.isNullOrBlank()) {
                    setPostingStatusLastMile(postingNumber)
                }
            }
            is OnSwipeActionClicked -> {
                // Tapping a swipe action is treated like a full swipe in that direction, so it
                // follows the same path in updateSwipeState.
                val swipeableItemState = when (action.direction) {
                    SwipeDirection.LEFT -> SwipeableItemState.LEFT_EXPANDED
                    SwipeDirection.RIGHT -> SwipeableItemState.RIGHT_EXPANDED
                }
                updateSwipeState(action.item, swipeableItemState)
            }
            // Records the teaser as closed in settings and clears teaserIds from the current
            // pagination state, which hides every teaser at once.
            OnMandatoryMarkTeaserClosed -> {
                settingsRepository.source.putBoolean("mandatory_mark_teaser", true)
                val state = currentState()
                val paginationState = currentState().paginationState
                setViewState(
                    state.copy(paginationState = paginationState.copy(teaserIds = emptySet()))
                )
            }
            OnCarriageListClicked -> {
                val builder = ScreenBuilder(CarriageListScreen)
                builder.build()
                router.navigateTo(builder)
            }
            OnPostingListAppStoreClicked -> appRouter.openAppStore()
            OnPostingFilterClicked -> {
                val selectionMode = PostingListFilterViewState.Mode.STATUS_AND_WAREHOUSE
                openFilterDialog(selectionMode, "posting_list_filter_dialog")
            }
            OnSortClick -> {
                val builder = ScreenBuilder(PostingPeriodPickDialogScreen)
                builder.build()
                router.navigateTo(builder)
            }
            OnPostingSplitAssemblyCancel -> {
                router.navigateTo(PostingSplitScreen.builder())
            }
            // Both multi-select modes copy the loaded postings into the multi-select cache and
            // open their screen. The cache is cleared first so no posting from an earlier session
            // remains. Any other mode does nothing, although the button click is still logged.
            PostingsOnMassSelect -> {
                AppUtils.logButtonClick(Analytics.instance, "posting_multi_select")
                val multiSelectType = currentState().multiSelectType
                val postingListForMultiselectUseCase = cachePostingMultiSelectUseCase
                when (multiSelectType) {
                    PostingListViewState.MultiSelectType.ARBITRATION -> {
                        val savedTabAlias = postingInMemoryStorage.statusFilter.name
                        val postingListCache = postingListForMultiselectUseCase.postingListCache.postingsByNumber
                        val multiSelectCache = postingListForMultiselectUseCase.postingMultiSelectCache
                        multiSelectCache.postings.clear()
                        multiSelectCache.postings.putAll(postingListCache)
                        // Stores the current status filter's name with the copied postings.
                        multiSelectCache.tabAlias = savedTabAlias
                        val builder = ScreenBuilder(ArbitrationMultiSelectScreen)
                        builder.build()
                        router.navigateTo(builder)
                    }
                    PostingListViewState.MultiSelectType.PRINT_LABEL -> {
                        val savedTabAlias = postingInMemoryStorage.statusFilter.name
                        val postingListCache = postingListForMultiselectUseCase.postingListCache.postingsByNumber
                        val multiSelectCache = postingListForMultiselectUseCase.postingMultiSelectCache
                        multiSelectCache.postings.clear()
                        multiSelectCache.postings.putAll(postingListCache)
                        multiSelectCache.tabAlias = savedTabAlias
                        val builder = ScreenBuilder(PrintLabelMultiSelectScreen)
                        builder.build()
                        router.navigateTo(builder)
                    }
                    else -> Unit
                }
            }
            // The snackbar's buttons: "Refresh" after a failed pull to refresh repeats it; the camera
            // snackbar's button opens the app's settings. Swiping the snackbar away clears it.
            OnRefresh -> onAction(OnPostingListRefreshGesture)
            GoToAppSettings -> appRouter.openAppSettings()
            NotificationClosed -> setViewState(currentState().copy(snackbar = null))
            // The other actions (the screen's own) are not handled here.
            else -> Unit
        }
    }

    // Ships the posting as ASSEMBLY_DEFAULT_POSTING. Failures go to
    // PostingListViewModelErrorHandler.
    private fun assemblyPosting(postingNumber: String) {
        launchIoCoroutineWithContext(
            errorHandler = PostingListViewModelErrorHandler(screenName, this),
            block = {
                setPostingShipmentUseCase.shipPosting(postingNumber, NewAssemblyType.ASSEMBLY_DEFAULT_POSTING)
            })
    }

    // Each status-changing call below creates its error side effect before launching and passes it
    // to a fallback handler, so every failure shows a message specific to that operation.
    private fun onArbitrageToAwaitingDelivery(postingNumber: String) {
        val sideEffect = PostingSideEffectFactory.createPostingAddToDeliveringError()
        launchIoCoroutineWithContext(
            errorHandler = PostingListFallbackErrorHandler(screenName, this, sideEffect),
            block = {
                changeToAwaitingDeliveryUseCase.execute(postings = listOf(postingNumber))
            })
    }

    private fun setPostingStatusDelivered(postingNumber: String) {
        val sideEffect = PostingSideEffectFactory.createNonIntToDeliveredError()
        launchIoCoroutineWithContext(
            errorHandler = PostingListFallbackErrorHandler(screenName, this, sideEffect),
            block = {
                setPostingStatusDeliveredUseCase.execute(postingNumber)
            })
    }

    private fun setPostingStatusDelivering(postingNumber: String) {
        val sideEffect = PostingSideEffectFactory.createNonIntToDeliveringError()
        launchIoCoroutineWithContext(
            errorHandler = PostingListFallbackErrorHandler(screenName, this, sideEffect),
            block = {
                setPostingStatusDeliveringUseCase.execute(postingNumber)
            })
    }

    private fun setPostingStatusLastMile(postingNumber: String) {
        val sideEffect = PostingSideEffectFactory.createNonIntToLastMileError()
        launchIoCoroutineWithContext(
            errorHandler = PostingListFallbackErrorHandler(screenName, this, sideEffect),
            block = {
                setPostingStatusLastMileUseCase.execute(postingNumber)
            })
    }

    // Starts label creation for one posting. Any failure shows the generic error.
    private fun labelCreate(postingNumber: String) {
        val sideEffect = PostingSideEffectFactory.createUnknownError()
        launchIoCoroutineWithContext(
            errorHandler = PostingListFallbackErrorHandler(screenName, this, sideEffect),
            block = {
                labelCreateUseCase.execute(listOf(postingNumber))
            })
    }

    // Sets the scroll button flag from screenScope, so a FULL reload cancels a pending update.
    private fun scrollList() {
        tabScopeLaunchIO(null) {
            setViewState(currentState().copy(showScrollFab = true))
        }
    }

    // The posting number is passed twice, with the current warehouse type between the two.
    private fun onPostingClicked(postingNumber: String) {
        router.navigateTo(
            PostingDetailScreen.withArguments(
                postingNumber,
                getWarehouseType().name,
                postingNumber
            ),
            optionsBuilder = { })
    }

    // Failures in postingStatusChanged are only logged, so the list is simply left as it was.
    private fun onPostingStatusChanged(postingNumber: String) {
        launchIoCoroutineWithContext(errorHandler = LoggingErrorHandler(screenName), block = {
            postingStatusChanged(postingNumber)
        })
    }

    // Maps swipe positions to state. Only the fully expanded states trigger an action. Other
    // states that are not listed are ignored.
    fun updateSwipeState(postingItem: PaginationItem<PostingItem>, swipeableItemState: SwipeableItemState) {
        when (swipeableItemState) {
            SwipeableItemState.RIGHT_HALF_EXPANDED -> setViewState(currentState().withSearch(postingItem.key))
            SwipeableItemState.LEFT_HALF_EXPANDED -> setViewState(currentState().withSearch(postingItem.key))
            // On a left swipe the row is queued for collapse even when it has no posting value.
            // The right swipe queues it only when a value is present.
            SwipeableItemState.LEFT_EXPANDED -> {
                setViewState(currentState().addItemToCollapse(postingItem.key))
                val posting = postingItem.value
                if (posting != null) {
                    selectedPostingNumber = posting.number
                    swipeAction(postingNumber = posting.number, swipeAction = posting.swipeAttributes.leftSwipeAction)
                }
            }
            SwipeableItemState.RIGHT_EXPANDED -> {
                val posting = postingItem.value
                if (posting != null) {
                    setViewState(currentState().addItemToCollapse(postingItem.key))
                    selectedPostingNumber = posting.number
                    swipeAction(postingNumber = posting.number, swipeAction = posting.swipeAttributes.rightSwipeAction)
                }
            }
            // Search is cleared only when the collapsing row is the one recorded as
            // lastHalfExpandedItemId, so collapsing any other row leaves it untouched.
            SwipeableItemState.COLLAPSED -> {
                if (postingItem.key == currentState().lastHalfExpandedItemId) {
                    setViewState(currentState().withSearch(null))
                }
            }
            else -> Unit
        }
    }

    // The dialog screen receives the mode name and, as an optional argument, the dialog title key.
    fun openFilterDialog(type: PostingListFilterViewState.Mode, dialogTitle: String) {
        // The FBO tab always gets STATUS_FBO, whatever mode was requested. For example, a method
        // chip tapped on FBO opens a status dialog.
        val selectionMode = if (getWarehouseType() == WarehouseTypeVO.FBO) {
            PostingListFilterViewState.Mode.STATUS_FBO
        } else {
            type
        }
        val builder = ScreenBuilder(PostingListFilterDialogScreen)
        builder.set(PostingListFilterDialogScreen.mode, selectionMode.name)
        builder.setOptional(PostingListFilterDialogScreen.screenName, dialogTitle)
        builder.build()
        router.navigateTo(builder)
    }

    // Cancels the jobs pending in both delegates as well as screenScope. Otherwise a queued search
    // or page load could fire into a freshly reset list. A new scope is created at once, because a
    // cancelled scope cannot launch.
    fun cancelJobsAndRestartScope() {
        searchDebounceDelegate.job?.cancel(null)
        nextPageThrottleDelegate.job?.cancel(null)
        screenScope.cancel()
        screenScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    // Builds the tab list from the current company's flags. A missing company counts as both flags
    // false.
    fun loadTabs() {
        val userRepository = getPostingsTabsUseCase.userRepository
        val selectPostingListTabId = userRepository.getCurrentCompany()?.isFboEnabled == true
        val areFbsTabsAvailable = userRepository.getCurrentCompany()?.isFbsEnabled == true
        selectTab(
            addSwitcherTab = true,
            index = 0,
            list = when {
                // Both flags give [FBS, FBO], one flag gives that tab alone, and neither flag
                // falls back to both tabs.
                areFbsTabsAvailable && selectPostingListTabId -> listOf(PostingListViewStateTab.FBS, PostingListViewStateTab.FBO)
                areFbsTabsAvailable -> listOf(PostingListViewStateTab.FBS)
                selectPostingListTabId -> listOf(PostingListViewStateTab.FBO)
                else -> listOf(PostingListViewStateTab.FBS, PostingListViewStateTab.FBO)
            }
        )
    }

    // Switches to a tab. It persists the warehouse, resets the status filter and clears the stored
    // filters, then writes the tab state and runs a FULL reload.
    fun selectTab(addSwitcherTab: Boolean, index: Int, list: List<PostingListViewStateTab>) {
        val selectPostingListTabUseCase = selectPostingListTabUseCase
        val repository = selectPostingListTabUseCase.postingsRepository
        // With addSwitcherTab true, the saved warehouse wins when it is in the list. For example,
        // list [FBS, FBO] with FBO saved gives index 1. List [FBS] with FBO saved finds no match
        // (-1) and falls back to the given index.
        val tabIndex = if (addSwitcherTab) {
            val savedTab = when (repository.getSelectedWarehouseType()) {
                WarehouseTypeVO.FBO -> PostingListViewStateTab.FBO
                WarehouseTypeVO.FBS -> PostingListViewStateTab.FBS
            }
            list.indexOf(savedTab).takeIf { it != -1 } ?: index
        } else {
            index
        }
        // getOrNull makes an index outside the list give a null tab rather than an exception.
        val currentTab = list.getOrNull(tabIndex)

        val deliveryMethod = when (currentTab) {
            PostingListViewStateTab.FBO -> WarehouseTypeVO.FBO
            PostingListViewStateTab.FBS -> WarehouseTypeVO.FBS
            null -> null
        }
        // A null tab leaves the saved schema unchanged.
        if (deliveryMethod != null) {
            repository.appSettingsStorage.putString("selected_delivery_schema", deliveryMethod.name)
        }
        // FBS starts on AWAITING_PACKAGING. FBO and a null tab both start on ALL.
        val status = if (deliveryMethod == WarehouseTypeVO.FBS) {
            PostingStatusVO.AWAITING_PACKAGING
        } else {
            PostingStatusVO.ALL
        }
        selectPostingListTabUseCase.setStatusUseCase.updateStatus(status)

        // All three levels of filter and the date range are cleared, so filters from the previous
        // tab do not carry over. The same date range is cleared twice through two paths.
        selectPostingListTabUseCase.clearSelectedDeliveryMethodUseCase.postingInMemoryStorage.dateRange = null
        val clearWarehouseUseCase = selectPostingListTabUseCase.clearSelectedWarehouseUseCase
        val storage = clearWarehouseUseCase.postingInMemoryStorage
        storage.primaryFilter = null
        storage.secondaryFilter = null
        storage.tertiaryFilter = null
        clearWarehouseUseCase.clearSelectedDeliveryMethodUseCase.postingInMemoryStorage.dateRange = null

        // The tab state is written before reloadPostings, which reads the state the reload builds
        // on.
        setViewState(currentState().copy(selectedTabIndex = tabIndex, tabList = list))
        reloadPostings(LoadingType.FULL)
    }

    // The dialog data is stored before navigating, so the dialog screen can read it when it opens.
    fun showConfirmDialog(data: ConfirmDialogData) {
        setConfirmDialogDataUseCase.setData(data)
        val backStackTransitionScope = ConfirmDialogScreen.show()
        router.navigateTo(backStackTransitionScope)
    }

    // Turns a swipe action into navigation or a confirm dialog. A null action does nothing. The
    // dialog branches return before any state change, and the confirmation comes back later as a
    // router signal.
    fun swipeAction(postingNumber: String, swipeAction: PostingSwipeAction?) {
        if (swipeAction == null) return
        when (swipeAction) {
            // Waits 350 ms after the swipe before opening the detail screen. Failures in this path
            // are only reported.
            PostingSwipeAction.TO_DETAIL -> {
                launchIoCoroutineWithContext(
                    errorHandler = CoroutineErrorReporter(screenName),
                    block = {
                        delay(350L)
                        onPostingClicked(postingNumber)
                    }
                )
            }
            PostingSwipeAction.TO_SPLIT -> {
                // If the posting is not in in-memory storage, the swipe is ignored and no dialog
                // opens. Otherwise it is cached as the posting to split before the dialog opens.
                val posting = postingInMemoryStorage.getPosting(postingNumber) ?: return
                cachePostingToSplitUseCase.updateSelectedPosting(posting)
                val confirmDialogData = ConfirmDialogData(
                    analyticsScreenName = "assembly_split_dialog",
                    title = UiText.ArgumentsText(R.string.new_posting_assembly_dialog_split_title, emptyList()),
                    description = UiText.ArgumentsText(R.string.new_posting_assembly_dialog_description_split_label, emptyList()),
                    cancelButtonKey = "assembly_split_cancel",
                    cancelButtonText = UiText.ArgumentsText(R.string.posting_assembly_success_dialog_split_button_label, emptyList()),
                    confirmButtonKey = "assembly_confirm_key",
                    confirmButtonText = UiText.ArgumentsText(R.string.posting_assembly_dialog_button_label, emptyList()),
                    testDialogTag = "posting_confirm_assembly_splittable_dialog"
                )
                showConfirmDialog(data = confirmDialogData)
            }
            // Same 350 ms wait as TO_DETAIL, but failures show the generic error.
            PostingSwipeAction.TO_EXEMPLAR_INFO -> {
                launchIoCoroutineWithContext(
                    errorHandler = PostingListFallbackErrorHandler(screenName, this, PostingSideEffectFactory.createUnknownError()),
                    block = {
                        delay(350L)
                        val navigationTarget = ScreenBuilder(SoldaRenScreen)
                        navigationTarget.set(SoldaRenScreen.postingNumberArgument, postingNumber)
                        navigationTarget.build()
                        router.navigateTo(navigationTarget)
                    })
            }
            // Unlike the split dialog, this one has no cancel key, so skipping sends no signal
            // back.
            PostingSwipeAction.TO_ASSEMBLE -> {
                val confirmDialogData3 = ConfirmDialogData(
                    analyticsScreenName = "assembly_one_item_dialog",
                    title = UiText.ArgumentsText(R.string.new_posting_assembly_dialog_title, emptyList()),
                    description = UiText.ArgumentsText(R.string.new_posting_assembly_dialog_description_label, emptyList()),
                    confirmButtonAnalyticsKey = "assembly_one_item_confirm_button",
                    confirmButtonKey = "assembly_confirm_key",
                    confirmButtonText = UiText.ArgumentsText(R.string.posting_assembly_dialog_button_label, emptyList()),
                    cancelButtonAnalyticsKey = "assembly_one_item_skip",
                    testDialogTag = "posting_confirm_assembly_dialog",
                )
                showConfirmDialog(data = confirmDialogData3)
            }
            // The three status dialogs differ in their resource ids, analytics keys and confirm
            // keys. Each confirm key maps to its own action in onSubscribeEvents.
            PostingSwipeAction.TO_RFBS_DELIVERING -> {
                val confirmDialogData4 = ConfirmDialogData(
                    analyticsScreenName = "non_int_to_delivering_dialog",
                    title = UiText.ArgumentsText(R.string.postings_change_non_int_3050_delivering_dialog_title, emptyList()),
                    description = UiText.ArgumentsText(R.string.postings_change_status_to_3050_delivering_dialog_description, emptyList()),
                    confirmButtonAnalyticsKey = "posting_to_delivering",
                    confirmButtonKey = "non_int_to_delivering_confirm",
                    confirmButtonText = UiText.ArgumentsText(R.string.postings_change_non_int_confirm_button_label, emptyList()),
                )
                showConfirmDialog(data = confirmDialogData4)
            }
            PostingSwipeAction.TO_RFBS_LAST_MILE -> {
                val confirmDialogData2 = ConfirmDialogData(
                    analyticsScreenName = "non_int_to_last_mile_dialog",
                    title = UiText.ArgumentsText(R.string.postings_change_non_int_3070_3090_last_mile_dialog_title, emptyList()),
                    description = UiText.ArgumentsText(R.string.postings_change_status_to_3070_3090_last_mile_dialog_description, emptyList()),
                    confirmButtonAnalyticsKey = "posting_to_last_mile",
                    confirmButtonKey = "non_int_to_last_mile_confirm",
                    confirmButtonText = UiText.ArgumentsText(R.string.postings_change_non_int_confirm_button_label, emptyList()),
                )
                showConfirmDialog(data = confirmDialogData2)
            }
            PostingSwipeAction.TO_RFBS_DELIVERED -> {
                val confirmDialogData5 = ConfirmDialogData(
                    analyticsScreenName = "non_int_to_delivered_dialog",
                    title = UiText.ArgumentsText(R.string.postings_change_non_int_3070_3090_delivered_dialog_title, emptyList()),
                    description = UiText.ArgumentsText(R.string.postings_change_status_to_3070_3090_delivered_dialog_description, emptyList()),
                    confirmButtonAnalyticsKey = "posting_to_delivered",
                    confirmButtonKey = "non_int_to_delivered_confirm",
                    confirmButtonText = UiText.ArgumentsText(R.string.postings_change_non_int_confirm_button_label, emptyList()),
                )
                showConfirmDialog(data = confirmDialogData5)
            }
            // Uses the newer dialog path. onConfirmActionIdentifier is what routes confirmation
            // back to onArbitrageToAwaitingDelivery through the router signal.
            PostingSwipeAction.TO_AWAITING_DELIVERY -> {
                val newConfirmDialogData = RequestParams(
                    key = "posting_awaiting_delivery_approve",
                    title = UiText.ResourceText(R.string.dialog_arbitration_to_awaiting_delivery_approve_title),
                    subtitle = UiText.ResourceText(
                        R.string.dialog_arbitration_to_awaiting_delivery_approve_subtitle
                    ),
                    confirmDialogAnalyticsId = "posting_awaiting_delivery_approve",
                    onConfirmActionIdentifier = "arbitrage_to_delivering_confirm_key",
                    confirmButtonText = UiText.ResourceText(
                        R.string.dialog_arbitration_to_awaiting_delivery_agree_button_label
                    ),
                )
                setDataNewConfirmDialogUseCase.setData(newConfirmDialogData)
                router.navigateTo(NewConfirmDialogScreen.show())
            }
            // Logs the click and shows the label loader, turning off refreshing, before label
            // creation starts.
            PostingSwipeAction.PRINT_LABEL -> {
                AppUtils.logButtonClick(Analytics.instance, "posting_list_label_get")
                setViewState(currentState().copy(isRefreshing = false, isLabelLoading = true))
                labelCreate(postingNumber)
            }
            else -> Unit
        }
    }

    // Launches a job in screenScope, attaching the handler only when one is given. A null handler
    // leaves failures to the scope's own handling.
    fun tabScopeLaunchIO(handler: CoroutineExceptionHandler?, block: suspend () -> Unit): Job =
        handler?.let { screenScope.launch(it) { block() } }
            ?: screenScope.launch { block() }

    // P2R is pull to refresh. PAGINATION_RELOAD retries a failed page. The effect of each type on
    // state and on the counter loads is set in getPostingList.
    enum class LoadingType {
        P2R, PAGINATION, BELOW_FILTERS, FULL, PAGINATION_RELOAD
    }
}
