/*
 * Drives the supply list screen: handleAction either navigates through the router or starts a load
 * through loadList. loadList first writes a loading state chosen by LoadingType, then fetches a
 * page in a coroutine and either appends it through the paginator or marks the list empty.
 * Failures go to ErrorHandler, which chooses between an inline error on the trailing pagination
 * item and a whole-list error mode. The request reads its cursor and page index from viewState, so
 * any state change made before loadList decides which page is fetched.
 */
package ru.renlero.seller.supplies.list.master.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import pagination.PaginationReducer
import ru.renlero.seller.supplies.list.master.domain.useCases.GetSuppliesListUseCase
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesItemVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import screen.ScreenBuilder
import supplies.navigation.SupplyDetailsScreen
import app.core.time.UiText

class SupplyListViewModel(
    private val router: ScreenRouter,
    private val paginator: PaginationReducer<SuppliesItemVO>,
    private val suppliesListUseCase: GetSuppliesListUseCase,
) : FlowViewModel<SupplyListViewState, SupplyListViewAction>(SupplyListViewState()) {

    companion object {
        /**
         * Throttle window passed with viewModelScope to ThrottleFirstDelegate for scroll-driven
         * page loads.
         */
        private const val LOAD_NEXT_PAGE_THROTTLE = 200L
    }

    private val tag = "supplies"
    override fun screenName(): String = tag

    /**
     * FULL resets paging and shows the full loader, P2R only sets isRefreshing, and both
     * pagination types add a loading item; ErrorHandler treats P2R apart from the others.
     */
    private enum class LoadingType { FULL, P2R, PAGINATION, PAGINATION_RELOAD }
    /**
     * Scroll indexes pass through this delegate rather than calling loadNextPageIfNeeded directly,
     * which limits how often the check runs.
     */
    private val nextPageThrottle =
        ThrottleFirstDelegate<Int>(viewModelScope, LOAD_NEXT_PAGE_THROTTLE, ::loadNextPageIfNeeded)

    private fun loadNextPageIfNeeded(lastVisibleIndex: Int) {
        // The paginator decides from the current paging state and the last visible index; a page
        // load starts only when it returns true.
        if (paginator.shouldLoadNextPage(viewState.paginationState, lastVisibleIndex)){
            loadList(LoadingType.PAGINATION)
        }
    }

    // region lifecycle
    override fun markScreenReady() {
        super.markScreenReady()
        // The list is first requested once the screen is marked ready, as a FULL load that resets
        // paging.
        loadList(LoadingType.FULL)
    }

    private fun loadList(type: LoadingType) {
        // The loading state is set before the coroutine starts, so the request below reads the
        // paging state as reset or extended here.
        setViewState(
            when (type) {
                LoadingType.PAGINATION, LoadingType.PAGINATION_RELOAD -> viewState.copy(
                    paginationState = paginator.addLoading(viewState.paginationState)
                )

                LoadingType.FULL -> viewState.copy(
                    paginationState = paginator.reset(viewState.paginationState),
                    mode = SupplyListViewState.Mode.FullLoading,
                    isRefreshing = false
                )

                LoadingType.P2R -> viewState.copy(isRefreshing = true)
            }
        )

        // A new handler per call captures the load type, so a failure is shown in the way that
        // matches how the load began.
        val errorHandler = ErrorHandler(tag = tag, model = this, type = type)
        launchIoCoroutineWithContext(errorHandler = errorHandler) {
            // A null lastItemId, as after a reset, is sent as an empty string.
            val items = suppliesListUseCase.execute(
                lastParentOrderId = viewState.paginationState.lastItemId ?: "",
                pageNumber = viewState.paginationState.pageIndex,
                states = emptyList()
            )
            setViewState(
                if (items.items.isEmpty() && viewState.paginationState.pageIndex == 1) {
                    viewState.copy(
                        paginationState = viewState.paginationState.markFirstPageLoaded(),
                        mode = SupplyListViewState.Mode.ListEmpty,
                        isRefreshing = false
                    )
                } else {
                    viewState.copy(
                        paginationState = paginator.appendItems(
                            paginationState = viewState.paginationState,
                            newItems = items.items,
                            hasNextPage = items.hasNext,
                            lastItemId = items.lastItemId
                        ),
                        mode = SupplyListViewState.Mode.Content,
                        isRefreshing = false
                    )
                }
            )
        }
    }

    /**
     * Exception handler for the load coroutine; it reads and writes the view model state directly
     * through model.
     */
    private class ErrorHandler(
        private val tag: String,
        private val model: SupplyListViewModel,
        private val type: LoadingType,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // The unwrapped error decides whether the network or the generic message and mode are
            // used.
            val error = logAndUnwrapException(tag, exception)
            val isNetworkException = error is NetworkException

            // A failed pull-to-refresh only stops the indicator and keeps the current items and
            // mode.
            val newState = if (type == LoadingType.P2R) {
                model.viewState.copy(
                    isRefreshing = false
                )
            } else if (isNetworkException && model.paginator.hasTrailingPlaceholder(model.viewState.paginationState)) {
                // While the list ends in a placeholder item, the error is attached to it instead
                // of replacing the list, and the early return skips the final setViewState because
                // the state is already written.
                model.setViewState(
                    model.viewState.copy(
                        paginationState = model.paginator.addError(
                            model.viewState.paginationState,
                            UiText.ResourceText(R.string.error_no_connection_popup_message)
                        )
                    )
                )
                return
            } else if (isNetworkException) {
                // A network failure with no trailing placeholder clears paging and switches the
                // list to ListNetworkError.
                model.viewState.copy(
                    paginationState = model.paginator.reset(model.viewState.paginationState),
                    mode = SupplyListViewState.Mode.ListNetworkError,
                    isRefreshing = false
                )
            } else if (model.paginator.hasTrailingPlaceholder(model.viewState.paginationState)) {
                // Non-network failure during paging: the unknown-error message goes on the
                // placeholder, with the same early return as the network case.
                model.setViewState(
                    model.viewState.copy(
                        paginationState = model.paginator.addError(
                            model.viewState.paginationState,
                            UiText.ResourceText(R.string.error_unknown_popup_message)
                        )
                    )
                )
                return
            } else {
                // Any other failure keeps the paging state and switches to ListError.
                model.viewState.copy(
                    mode = SupplyListViewState.Mode.ListError,
                    isRefreshing = false
                )
            }

            model.setViewState(newState)
        }

    }
    // endregion

    // region processing actions

    override fun handleAction(action: SupplyListViewAction) {
        when (action) {
            is SupplyListViewAction.BackClicked -> router.close()
            is SupplyListViewAction.RetryClicked -> loadList(LoadingType.PAGINATION_RELOAD)
            is SupplyListViewAction.PullToRefreshClicked -> setViewState(viewState.copy(
                paginationState = paginator.resetPageIndex(viewState.paginationState)
            ))
                .also { loadList(LoadingType.P2R) }
            is SupplyListViewAction.RefreshClicked -> loadList(LoadingType.FULL)
            is SupplyListViewAction.LoadNextPageIfNeeded -> nextPageThrottle.emit(action.index)
            is SupplyListViewAction.OnItemClicked -> {
                // The clicked item's id becomes the parent order id argument; build runs before
                // the screen is handed to the router.
                val screen = ScreenBuilder(SupplyDetailsScreen)
                screen.putArgument(SupplyDetailsScreen.parentOrderIdArgument, action.id)
                screen.build()
                router.navigateTo(screen)
            }
            is SupplyListViewAction.OnFilterClicked -> {
                // filter clicks are ignored
            }
        }
    }
    // endregion
}
