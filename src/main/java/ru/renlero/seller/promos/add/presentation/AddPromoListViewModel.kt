/*
 * Loads a paged list of products that can be added to a promo, and lets the user search, select
 * and activate them. OnArgumentsTaken must set promoIdArg first, because markScreenReady starts
 * the first full load, which reads it. Each load sets screen flags by LoadingType, then calls the
 * candidates use case on an IO coroutine and merges the page through the paginator. Failures go to
 * PromoCandidatesErrorHandler, which shows either a footer error or a full-screen error. Search
 * input is debounced and next-page requests are throttled, and a save activates the selected
 * products, shows a result side effect, logs analytics and reloads from the first page.
 */
package ru.renlero.seller.promos.add.presentation

import analytics.Analytics
import analytics.ButtonElement
import analytics.logButtonClick
import analytics.logSaveResult
import analytics.logSaveResultFailed
import androidx.lifecycle.viewModelScope
import app.core.time.UiText
import app.promo.PromoProductItem
import app.promo.ProductsActivationSideEffect
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import pagination.ComposePaginationState
import pagination.PaginationReducer
import ru.renlero.seller.promos.add.domain.usecase.ActivatePromoCandidatesUseCase
import ru.renlero.seller.promos.add.domain.usecase.GetPromoCandidatesUseCase
import ru.renlero.seller.promos.add.presentation.model.PromoCandidatesParameters
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.core.navigation.AddPromoListDestination
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.uikit.widgets.DisclaimerType

class AddPromoListViewModel(
    private val eventBus: ViewEventBus,
    private val screenRouter: ScreenRouter,
    private val paginator: PaginationReducer<PromoProductItem>,
    private val getPromoCandidatesUseCase: GetPromoCandidatesUseCase,
    private val activatePromoCandidatesUseCase: ActivatePromoCandidatesUseCase,
) : FlowViewModel<AddPromoListViewState, AddPromoListAction>(
    initialState = AddPromoListViewState(
        isLoading = true,
    ),
) {

    override val screenName: String = "promo_add_candidates"

    /**
     * Set only when OnArgumentsTaken is handled. The candidates request, the selection analytics,
     * the save and sendSaveResultAnalytics all read it.
     */
    private var promoIdArg: Int by LateInitProperty("Аргумент id не передан")

    /**
     * Total from the last successful page response, null until the first one arrives. It is only
     * used, after toInt, as the total in the save-result analytics.
     */
    private var totalCount: String? = null

    /**
     * Each new query restarts the 600 ms wait, so only the last query in a burst of typing
     * triggers a reload. The lambda ignores its argument because OnSearchEntered has already
     * stored the query in viewState.search, and the load reads it from there.
     */
    private val searchDebounceDelegate = DebounceDelegate<String>(viewModelScope, delayMillis = 600L) {
        resetAndLoad(LoadingType.FULL)
    }
    /**
     * Only the first position emitted in each 200 ms window is checked, and the paginator decides
     * whether that position is close enough to the end to fetch another page.
     */
    private val nextPageThrottleDelegate = ThrottleFirstDelegate<Int>(viewModelScope, delayMillis = 200L) {
        if (paginator.shouldLoadNextPage(viewState.paginationState, it)) {
            loadPromoCandidatesList(LoadingType.PAGINATION)
        }
    }

    /**
     * Calls super first, then starts the initial full load and subscribes to the company-change
     * signal. The subscription's error handler only logs.
     */
    override fun markScreenReady() {
        super.markScreenReady()

        loadPromoCandidatesList(LoadingType.FULL)
        launchIoCoroutineWithContext(
            errorHandler = ScreenInitErrorHandler(screenName),
        ) {
            eventBus.subscribeSignal("company_update") {
                // A company change is handled the same way as OnCandidatesCleared: back to the
                // first page, selection cleared, full-screen reload.
                handleAction(AddPromoListAction.OnCandidatesCleared)
            }
        }
    }

    /**
     * Despite its name, the parameter is a LoadingType. The selection is cleared together with the
     * page index, so a reloaded list always starts with nothing selected.
     */
    private fun resetAndLoad(isPullToRefresh: LoadingType) {
        setViewState(
            viewState.copy(
                paginationState = paginator.resetPageIndex(viewState.paginationState),
                selectedItemsIds = emptyList(),
            ),
        )
        loadPromoCandidatesList(isPullToRefresh)
    }

    private fun loadPromoCandidatesList(type: LoadingType) {
        setViewState(
            when (type) {
                // FULL shows the full-screen loader, and P2R below shows only the refresh
                // indicator. Both clear any earlier error flags.
                LoadingType.FULL -> viewState.copy(
                    isError = false,
                    isNoInternetError = false,
                    isLoading = true,
                    isRefreshing = false,
                )
                LoadingType.P2R -> viewState.copy(
                    isError = false,
                    isNoInternetError = false,
                    isLoading = false,
                    isRefreshing = true,
                )
                // Only adds a loading placeholder to the page state and leaves the screen flags as
                // they were.
                LoadingType.PAGINATION -> viewState.copy(
                    paginationState = paginator.addLoading(viewState.paginationState),
                )

                LoadingType.NONE -> viewState
            },
        )
        // Read after the state update above, so for PAGINATION this snapshot already holds the
        // loading placeholder. For example, a trailing placeholder with pageIndex 2 makes it a
        // pagination callback, while the same placeholder with pageIndex 1 does not.
        val paginationState = viewState.paginationState
        // A request for a page after the first one, shown with a footer placeholder
        val isInPaginationCallback = paginator.hasTrailingPlaceholder(paginationState) &&
            paginationState.pageIndex > 1
        // The handler keeps the snapshot taken before the request, so a failed page gets its error
        // footer on the state as it was when the request started.
        launchIoCoroutineWithContext(
            errorHandler = PromoCandidatesErrorHandler(
                tag = screenName,
                viewModel = this,
                isPagination = isInPaginationCallback,
                paginationState = paginationState,
            ),
        ) {
            // Reads viewState when the coroutine runs, so the page index, last id and search query
            // are the values after the update above.
            val promoResult = getPromoCandidatesUseCase.execute(
                offset = viewState.paginationState.pageIndex,
                promoId = promoIdArg,
                lastId = viewState.paginationState.lastItemId,
                filterString = viewState.search,
            )

            // Merges into the current state, not the snapshot, and records whether another page
            // exists and the new last item id.
            val paginationState = paginator.appendItems(
                paginationState = viewState.paginationState,
                newItems = promoResult.items,
                hasNextPage = promoResult.hasNext,
                lastItemId = promoResult.lastItemId,
            )
            totalCount = promoResult.total
            // A later-page result replaces only paginationState. A first-page result goes through
            // withPaginationState, as the error handler's footer path does.
            setViewState(
                if (isInPaginationCallback) {
                    viewState.copy(paginationState = paginationState)
                } else {
                    viewState.withPaginationState(paginationState)
                },
            )
        }
    }

    override fun handleAction(action: AddPromoListAction) {
        when (action) {
            is AddPromoListAction.OnBackClicked -> {
                // Emits the list-changed signal only when candidatesAdded is set. Otherwise the
                // screen just closes.
                if (viewState.candidatesAdded) {
                    screenRouter.emitSignal("products_list_changed")
                } else {
                    screenRouter.close()
                }
            }

            is AddPromoListAction.OnItemSelectChanged -> {
                // Works on a copy. Adding an id that is already there stores it twice, and remove
                // drops only one occurrence.
                val items = viewState.selectedItemsIds.toMutableList()
                if (action.isSelected) {
                    items.add(action.itemId)
                } else {
                    items.remove(action.itemId)
                }
                setViewState(
                    viewState.copy(selectedItemsIds = items),
                )
            }

            is AddPromoListAction.OnLoadMore -> {
                // Acts as a toggle: any selection is cleared; with none, every successful item is
                // selected and the chosen count is logged.
                val newState = if (viewState.selectedItemsIds.isNotEmpty()) {
                    viewState.copy(selectedItemsIds = emptyList())
                } else {
                    val newViewState = viewState.copy(
                        selectedItemsIds = viewState.successItems.map { it.value.id },
                    )
                    val chooseResultIds = newViewState.selectedItemsIds.map { it.toInt() }
                    Analytics.instance.logEvent(
                        AnalyticsEvent.UiEvent(
                            ButtonElement("promo_add_products_choose_result_count", null),
                            CustomParams.PromoProducts(
                                id = promoIdArg,
                                productsIds = chooseResultIds,
                                productNumber = null,
                                productChosenNumber = chooseResultIds.size,
                            ),
                        ),
                    )
                    newViewState
                }
                setViewState(newState)
            }

            is AddPromoListAction.OnLoadNextPageIfNeeded -> {
                // Passes the visible position to the throttle, which decides whether a page load
                // runs.
                nextPageThrottleDelegate.emit(action.position)
            }

            is AddPromoListAction.OnRefresh -> loadPromoCandidatesList(LoadingType.PAGINATION)
            is AddPromoListAction.OnSaveClicked,
            AddPromoListAction.OnCandidatesCleared,
            -> resetAndLoad(LoadingType.FULL)

            is AddPromoListAction.OnArgumentsTaken -> {
                // The promo id is read again below for the parameters. ActionType.valueOf throws
                // IllegalArgumentException if the stored type name matches no constant.
                promoIdArg = action.args.getRequiredArg(AddPromoListDestination.promoIdArg)
                val promoParameters = PromoCandidatesParameters(
                    promoId = action.args.getRequiredArg(AddPromoListDestination.promoIdArg),
                    promoTitle = action.args.getRequiredArg(AddPromoListDestination.promoTitleArg),
                    promoType = ActionType.valueOf(
                        action.args.getRequiredArg(AddPromoListDestination.promoTypeNameArg),
                    ),
                    isStockRequired = action.args.getRequiredArg(AddPromoListDestination.isStockRequiredArg),
                )
                setViewState(
                    viewState.copy(promoCandidatesParameters = promoParameters),
                )
            }

            is AddPromoListAction.OnRetryClicked -> {
                // Retry starts over from the first page with the refresh-indicator flags instead
                // of the full-screen loader.
                resetAndLoad(LoadingType.P2R)
            }

            is AddPromoListAction.OnSearchEntered -> {
                val query = action.query
                // Clearing the query over an empty search result shows the full-screen loader
                if (
                    viewState.paginationState.items.isEmpty() &&
                    viewState.search.isNotEmpty() &&
                    query.isEmpty()
                ) {
                    setViewState(
                        viewState.copy(
                            isError = false,
                            isNoInternetError = false,
                            isLoading = true,
                            isRefreshing = false,
                        ),
                    )
                }
                setViewState(viewState.copy(search = query))
                searchDebounceDelegate.debounce(query)
            }

            is AddPromoListAction.OnSelectAllClicked -> {
                // Starts the save: shows the overlay loader and logs the save button.
                setViewState(
                    viewState.copy(isParandjaLoading = true),
                )
                Analytics.logButtonClick("promo_add_products_save")
                // Copied before the coroutine starts, so the request uses the id as it was when
                // the action was handled.
                val promoId = promoIdArg
                // Only loaded items with a non-null value whose id is selected are sent, in list
                // order.
                val productItems = viewState
                    .paginationState
                    .items
                    .mapNotNull { it.value }
                    .filter { viewState.selectedItemsIds.contains(it.id) }
                launchIoCoroutineWithContext(
                    errorHandler = SaveExceptionHandler(screenName, this),
                ) {
                    val response = activatePromoCandidatesUseCase.execute(promoId, productItems)
                    Analytics.instance.logEvent(
                        AnalyticsEvent.ActionEvent.ActionSuccess("promo_add_products_save_result", null),
                    )
                    // POSITIVE when the response lists at least one activated product id, NEGATIVE
                    // when it lists none.
                    val disclaimerType = if (response.productIds.isNotEmpty()) {
                        DisclaimerType.POSITIVE
                    } else {
                        DisclaimerType.NEGATIVE
                    }
                    setViewState(
                        viewState.withSideEffect(
                            ProductsActivationSideEffect(
                                type = disclaimerType,
                                activationResponse = response,
                            ),
                        ),
                    )
                    // Logged before resetAndLoad, because the reset empties selectedItemsIds,
                    // which the analytics payload reads.
                    sendSaveResultAnalytics(true)
                    resetAndLoad(LoadingType.FULL)
                }
            }
        }
    }

    /**
     * Both branches send the same event name and payload: promo id, selected ids as Int, total as
     * Int or null, and the selection size. Only the logging call differs.
     */
    fun sendSaveResultAnalytics(success: Boolean) {
        if (success) {
            Analytics.logSaveResult(
                "promo_add_products_save_result_count",
                promoIdArg,
                viewState.selectedItemsIds.map { it.toInt() },
                totalCount?.toInt(),
                viewState.selectedItemsIds.size,
            )
        } else {
            Analytics.logSaveResultFailed(
                "promo_add_products_save_result_count",
                promoIdArg,
                viewState.selectedItemsIds.map { it.toInt() },
                totalCount?.toInt(),
                viewState.selectedItemsIds.size,
            )
        }
    }

    /**
     * Only logs the failure and leaves the view state unchanged.
     */
    private class ScreenInitErrorHandler(
        private val tag: String,
    ) : AbstractCoroutineContextElement(
        key = CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
        }
    }

    private class PromoCandidatesErrorHandler(
        private val tag: String,
        private val viewModel: AddPromoListViewModel,
        private val isPagination: Boolean,
        private val paginationState: ComposePaginationState<PromoProductItem>,
    ) : AbstractCoroutineContextElement(
        key = CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {

        /**
         * For a later page, puts an error footer on the captured snapshot and keeps the screen.
         * Otherwise it stops every loader, empties the list, and sets the no-internet flag for a
         * NetworkException or the generic error flag for any other throwable.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val throwable = logAndUnwrapException(tag, exception)
            viewModel.setViewState(
                if (isPagination) {
                    viewModel.paginator.addError(
                        paginationState = paginationState,
                        error = UiText.ResourceText(R.string.promos_error_pagination_products_footer_label),
                    ).let { viewModel.viewState.withPaginationState(it) }
                } else {
                    viewModel.viewState.copy(
                        isError = throwable !is NetworkException,
                        isNoInternetError = throwable is NetworkException,
                        isLoading = false,
                        isParandjaLoading = false,
                        isRefreshing = false,
                        paginationState = ComposePaginationState(),
                    )
                },
            )
        }
    }

    /**
     * FULL, P2R and PAGINATION choose the loading flags set before a request, and NONE leaves the
     * state as it is.
     */
    private enum class LoadingType { P2R, PAGINATION, FULL, NONE }
}
