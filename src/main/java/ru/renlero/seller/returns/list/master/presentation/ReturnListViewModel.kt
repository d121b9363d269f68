/*
 * Backs a screen that lists returns split into FBS and RealFBS tabs, with search, one active
 * filter and paged loading. Startup builds the tabs from the current company and triggers the
 * first load. Every reload goes through loadList, which first marks the chosen scheme as loading,
 * then fetches a page on an IO coroutine and folds the result into that scheme's state with
 * chained reduce calls. Search edits, filter picks, tab switches, retries and scroll positions all
 * feed loadList, some through debounce or throttle delegates. Failures go to ExceptionHandler,
 * which writes a retry or pagination-error state for the same scheme.
 */
package ru.renlero.seller.returns.list.master.presentation

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.time.UiText
import app.navigation.screens.PickRadioDialogScreen
import app.navigation.screens.ReturnDetailScreen
import app.util.ViewUtils
import mappers.PickRadioItemMapper
import pagination.PaginationReducer
import returns.filter.PickRadioDialogData
import returns.filter.PickRadioItem
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.domain.useCases.GetReturnListUseCase
import ru.renlero.seller.returns.list.master.domain.useCases.ReturnUseCasesHolder
import ru.renlero.seller.returns.list.master.domain.useCases.UserRepositoryWrapper
import ru.renlero.seller.returns.list.master.presentation.model.ReturnEmptyListMessageItem
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller.returns.list.master.presentation.model.ReturnsListTabItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Holds one paginator per delivery scheme, so FBS and RealFBS pages are tracked apart; the storage
 * cache supplies the list passed as filters and the state for the filter dialog.
 */
class ReturnListViewModel(
    val appRouter: ExternalRouter,
    val screenRouter: ScreenRouter,
    val paginatorFbs: PaginationReducer<ReturnItemVO>,
    val paginatorRfbs: PaginationReducer<ReturnItemVO>,
    val getReturnListUseCase: GetReturnListUseCase,
    val getTabsReturnListUseCase: UserRepositoryWrapper,
    val storage: ReturnCache,
    val getReturnEmptyListMessage: ReturnUseCasesHolder,
    val pickRadioItemMapper: PickRadioItemMapper
) : FlowViewModel<ReturnListViewState, ReturnListAction>(ReturnListViewState()) {

    /**
     * Passed as the tag to both exception handlers.
     */
    val featureKey = "returns"

    /**
     * Waits for 600 ms of quiet after the last keystroke before reloading.
     */
    private val searchDebounceDelegate =
        DebounceDelegate<String>(scope = viewModelScope, delayMillis = 600L) {
            // The debounced string is ignored; the query is read from view state, where
            // SearchChanged has already stored it.
            loadList(loadingType = LoadingType.BELOW_FILTERS)
        }

    /**
     * Throttle-first with a 200 ms window, so a burst of scroll callbacks yields at most one check
     * per window.
     */
    private val nextFbsPageThrottleDelegate =
        ThrottleFirstDelegate<Int>(viewModelScope, delayMillis = 200L) { index ->
            if (paginatorFbs.shouldLoadNextPage(viewState.activeState.paginationState, index)) {
                // The check uses activeState's pagination state, not a state picked by scheme.
                loadList(loadingType = LoadingType.PAGINATION)
            }
        }

    /**
     * Same as the FBS delegate but asks paginatorRfbs whether the index is near enough to the end.
     */
    private val nextRfbsPageThrottleDelegate =
        ThrottleFirstDelegate<Int>(viewModelScope, delayMillis = 200L) { index ->
            if (paginatorRfbs.shouldLoadNextPage(viewState.activeState.paginationState, index)) {
                // loadList picks the paginator from the active scheme again, so this loads the
                // page of whichever tab is active.
                loadList(loadingType = LoadingType.PAGINATION)
            }
        }


    /**
     * Runs the screen's startup: reads the detail flag, then builds tabs and starts the first load
     * off the main thread.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        val isReturnDetailEnabled =
            ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_DETAIL)
        setViewState { it.copy(isReturnDetailEnabled = isReturnDetailEnabled) }
        // Any throw in this block, including from the repository, goes to LoggingExceptionHandler.
        launchIoCoroutineWithContext(
            errorHandler = LoggingExceptionHandler(featureKey),
            block = {
                // The FBS tab is only offered when the seller works with FBS
                val tabs = if (getTabsReturnListUseCase.userRepository.getCurrentCompany()?.isFbsEnabled == true) {
                    listOf(
                        ReturnsListTabItem(
                            "FBS",
                            DeliverySchemeVO.FBS,
                            "return_fbs_tab"
                        ),
                        ReturnsListTabItem(
                            "RealFBS",
                            DeliverySchemeVO.RFBS,
                            "return_rfbs_tab"
                        )
                    )
                } else {
                    listOf(
                        ReturnsListTabItem(
                            "RealFBS",
                            DeliverySchemeVO.RFBS,
                            "return_rfbs_tab"
                        )
                    )
                }
                setViewState { it.copy(
                    screenTitle = if (tabs.size == 1) {
                        // With one tab, the title carries that tab's name; a company without FBS
                        // gets the title with the argument "RealFBS".
                        UiText.ArgumentsText(resId = R.string.returns_list_title_single_tab, args = listOf(tabs[0].name))
                    } else {
                        // With both tabs, the generic title is used.
                        UiText.ResourceText(R.string.returns_list_title)
                    },
                    tabList = tabs,
                    selectedDeliveryScheme = tabs.first().code
                ) }
                if (viewState.tabList.isNotEmpty()) {
                    // The first load starts only after the tabs and the selected scheme are set,
                    // so activeState refers to a real tab.
                    loadList(LoadingType.FULL)
                }
            }
        )
    }

    /**
     * The callback looks up the picked id in the active filter list; if no filter has that id,
     * first throws NoSuchElementException.
     */
    override fun onScreenShown() {
        screenRouter.onResult<Int>("filter_picked") { radioId ->
            onFilterSelected(viewState.activeState.filterList.first { it.id == radioId })
        }
    }

    /**
     * Reloads the list of the active scheme, with loadingType choosing how the loading state is
     * shown.
     */
    fun loadList(loadingType: LoadingType) {
        // The scheme is captured here and used for every reduce below and in the error handler, so
        // a tab switch during the request does not send the result to the other tab.
        val selectedScheme = viewState.activeState.deliveryScheme
        // Any scheme other than FBS shares the RealFBS paginator.
        val paginator = if (viewState.activeState.deliveryScheme == DeliverySchemeVO.FBS) {
            paginatorFbs
        } else {
            paginatorRfbs
        }

        // The loading state is written before the request starts.
        setViewState { it.reduce(
            ReturnListAction2.PaginationLoading(
                paginator = paginator,
                loadingType = loadingType,
            ),
            selectedScheme
        ) }
        // Pagination values, search text and selected filter are read inside the coroutine, after
        // the loading reduce above.
        launchIoCoroutineWithContext(
            errorHandler = ExceptionHandler(featureKey, this, selectedScheme, paginator),
            block = {
                val currentListParams = viewState.activeState.paginationValues
                val enteredSearchQuery = viewState.activeState.searchText
                val selectedFilterId = viewState.activeState.filterList.firstOrNull { it.selected }?.id
                val result = getReturnListUseCase.execute(
                    paginationValues = currentListParams,
                    deliveryScheme = selectedScheme,
                    cursor = enteredSearchQuery,
                    onlyToday = selectedFilterId,
                )
                val currentList = if (selectedScheme == DeliverySchemeVO.RFBS) {
                    // RealFBS takes the cache's displayedItems, FBS takes items; either list
                    // becomes the filters below.
                    storage.displayedItems
                } else {
                    storage.items
                }
                setViewState { when {
                    // An empty result with search text set adds filters and then refreshes instead
                    // of showing an empty screen.
                    result.items.isEmpty() &&
                            enteredSearchQuery.isNotEmpty() -> {
                        viewState
                            .reduce(
                                ReturnListAction2.AddFilters(filters = currentList),
                                selectedScheme
                            )
                            .reduce(
                                ReturnListAction2.Refresh,
                                selectedScheme
                            )
                    }

                    // An empty result with null pagination values means the first page had
                    // nothing; an empty later page falls to the else branch.
                    result.items.isEmpty() &&
                            currentListParams == null -> {
                        // Whether the cached list has entries decides between the plain empty mode
                        // and the empty-with-filter mode.
                        val hasFilters = currentList.isNotEmpty()
                        val mode = when (hasFilters) {
                            false -> ReturnListMode.ReturnListEmpty
                            true -> ReturnListMode.ReturnListEmptyWithFilter
                        }
                        // Example: a first RealFBS page comes back empty while displayedItems is
                        // empty, so hasFilters is false and the message uses the RealFBS texts
                        // with ShowNoConnection as its action.
                        val listEmptyStatus = when {
                            // FBS messages carry ShowEmptyWithSearch and RealFBS messages carry
                            // ShowNoConnection, in both empty branches.
                            !hasFilters && selectedScheme == DeliverySchemeVO.FBS -> ReturnEmptyListMessageItem(
                                2131231162,
                                UiText.ResourceText(R.string.returns_no_returns_title),
                                UiText.ResourceText(R.string.returns_no_returns_message_fbs),
                                UiText.ResourceText(R.string.returns_link_button_label_fbs),
                                ReturnListAction.ShowEmptyWithSearch
                            )

                            !hasFilters && selectedScheme == DeliverySchemeVO.RFBS -> ReturnEmptyListMessageItem(
                                2131231162,
                                UiText.ResourceText(R.string.returns_no_returns_title),
                                UiText.ResourceText(R.string.returns_no_returns_message_rfbs),
                                UiText.ResourceText(R.string.returns_link_button_label_rfbs),
                                ReturnListAction.ShowNoConnection
                            )

                            hasFilters && selectedScheme == DeliverySchemeVO.FBS -> ReturnEmptyListMessageItem(
                                2131231163,
                                UiText.ResourceText(R.string.returns_empty_list_title),
                                UiText.ResourceText(R.string.returns_empty_list_message_fbs),
                                UiText.ResourceText(R.string.returns_link_button_label_fbs),
                                ReturnListAction.ShowEmptyWithSearch
                            )

                            hasFilters && selectedScheme == DeliverySchemeVO.RFBS -> ReturnEmptyListMessageItem(
                                2131231163,
                                UiText.ResourceText(R.string.returns_empty_list_title),
                                UiText.ResourceText(R.string.returns_empty_list_message_rfbs),
                                UiText.ResourceText(R.string.returns_link_button_label_rfbs),
                                ReturnListAction.ShowNoConnection
                            )

                            else -> null
                        }

                        // Filters are added before the empty state so the empty screen still has
                        // the filter list.
                        viewState
                            .reduce(
                                ReturnListAction2.AddFilters(
                                    filters = currentList
                                ),
                                selectedScheme
                            )
                            .reduce(
                                ReturnListAction2.Empty(
                                    mode = mode,
                                    message = listEmptyStatus
                                ),
                                selectedScheme
                            )
                    }

                    else -> {
                        // The paginator, hasNext and the returned pagination values go into
                        // AddItems, and later page requests read them back from state.
                        viewState
                            .reduce(
                                ReturnListAction2.AddFilters(
                                    filters = currentList
                                ),
                                selectedScheme
                            )
                            .reduce(
                                ReturnListAction2.AddItems(
                                    paginator = paginator,
                                    hasNext = result.hasNext,
                                    items = result.items,
                                    paginationValues = result.paginationValuesVO
                                ), selectedScheme
                            )
                    }
                } }
            }
        )
    }

    /**
     * Routes each UI action either to a state change, to loadList, or to navigation.
     */
    override fun handleAction(action: ReturnListAction) {
        when (action) {
            is ReturnListAction.Refresh -> {
                // The cache is cleared before the screen closes.
                storage.clear()
                screenRouter.close()
            }

            is ReturnListAction.TabChange -> {
                // The tab is matched by display name; a name not among the tabs makes first throw.
                val newScheme = viewState.tabList.first { it.name == action.tabName }
                setViewState { it.copy(selectedDeliveryScheme = newScheme.code) }
                // This check reads state after the scheme switch, so a load starts only when the
                // newly active state is still in FullLoading.
                if (viewState.activeState.mode == ReturnListMode.FullLoading) {
                    loadList(loadingType = LoadingType.BELOW_FILTERS)
                }
            }

            is ReturnListAction.LoadNextFbsPageIfNeeded -> nextFbsPageThrottleDelegate.emit(
                action.index
            )

            is ReturnListAction.LoadNextRfbsPageIfNeeded -> nextRfbsPageThrottleDelegate.emit(
                action.index
            )

            is ReturnListAction.Retry -> loadList(LoadingType.PAGINATION_RELOAD)

            is ReturnListAction.LoadingStarted -> loadList(LoadingType.P2R)
            is ReturnListAction.SearchQuery -> loadList(LoadingType.BELOW_FILTERS)
            is ReturnListAction.SearchChanged -> {
                // The text is stored at once so the field follows typing, while the load waits for
                // the debounce.
                setViewState {
                    it.reduce(
                        ReturnListAction2.SearchEntered(
                            query = action.text
                        ),
                        viewState.activeState.deliveryScheme
                    )
                }
                // Each call restarts the 600 ms wait.
                searchDebounceDelegate.debounce(action.text)
            }

            is ReturnListAction.FilterClick -> onFilterSelected(action.filterItem)
            is ReturnListAction.ShowEmptyWithSearch ->
                appRouter.openLink(AppUrls.RETURNS_HOW_TO_WORK_WITH_FBS)
            is ReturnListAction.Dismiss -> {
                // The dialog data is built from the active filters, keeping each filter's selected
                // flag as its checked state, and is written to the cache before navigation.
                storage.layoutState = PickRadioDialogData(
                    title = UiText.ResourceText(R.string.common_filters_title),
                    pickRadioList = viewState.activeState.filterList.map {
                        PickRadioItem(
                            itemId = it.id,
                            label = it.name,
                            isChecked = it.selected
                        )
                    }
                )
                screenRouter.navigateTo(
                    PickRadioDialogScreen.build()
                )
            }

            is ReturnListAction.ShowNoConnection ->
                appRouter.openLink(AppUrls.RETURNS_HOW_TO_WORK_WITH_RFBS)

            is ReturnListAction.OnReturnClicked -> screenRouter.navigateTo(
                ReturnDetailScreen.build {
                    // The scheme is passed by its enum name, for example "FBS".
                    addArgument(
                        ReturnDetailScreen.deliverySchemeArgument,
                        viewState.activeState.deliveryScheme.name
                    )
                    addArgument(
                        ReturnDetailScreen.returnItemIdArgument,
                        action.returnId
                    )
                }
            )
        }
    }

    /**
     * Selecting a filter that is already selected is a no-op: no state change and no reload.
     */
    fun onFilterSelected(filter: ReturnFilterItemVO) {
        if (!filter.selected) {
            setViewState { it.reduce(
                ReturnListAction2.FilterClick(filterVO = filter),
                viewState.activeState.deliveryScheme
            ) }
            // The reload runs after FilterClick has been reduced, so the request reads the new
            // selection.
            loadList(loadingType = LoadingType.BELOW_FILTERS)
        }
    }

    /**
     * Holds the scheme and paginator of one request, so its error is written to the same tab that
     * started it.
     */
    private class ExceptionHandler(
        private val tag: String,
        private val model: ReturnListViewModel,
        private val deliveryScheme: DeliverySchemeVO,
        private val paginator: PaginationReducer<ReturnItemVO>,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the unwrapped exception is checked for NetworkException.
            val isNetworkException = logAndUnwrapException(tag, exception) is NetworkException
            with(model) {
                setViewState {
                    if (isNetworkException) {
                        // A network failure is reduced with Retry, which the Retry action maps to
                        // a PAGINATION_RELOAD load.
                        it.reduce(
                            ReturnListAction2.Retry,
                            deliveryScheme
                        )
                    } else {
                        // Any other failure is reduced as a pagination error on the paginator
                        // captured for this request.
                        it.reduce(
                            ReturnListAction2.PaginationError(
                                paginator
                            ),
                            deliveryScheme
                        )
                    }
                }
            }
        }
    }

    /**
     * Passed to PaginationLoading to tell the reducer what kind of load is starting.
     */
    enum class LoadingType {
        /**
         * Used for search, filter changes and tab switches.
         */
        BELOW_FILTERS,
        /**
         * Used only for the first load at startup.
         */
        FULL,
        /**
         * Used when the LoadingStarted action arrives.
         */
        P2R,
        /**
         * Used by the two throttled next-page delegates.
         */
        PAGINATION,
        /**
         * Used when the user retries after a failure.
         */
        PAGINATION_RELOAD
    }

}
