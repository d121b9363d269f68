/*
 * Holds the screen's state, keeping list data in a ComposePaginationState that changes only
 * through a supplied PaginationReducer. reduceLoading maps each LoadingType to the state shown
 * while that load runs.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import app.pagination.GoldenPaginationItem
import pagination.ComposePaginationState
import pagination.PaginationReducer
import ru.renlero.seller_app.golden_feature.implementation.presentation.GoldenFeatureSideEffect

internal data class GoldenFeature2ViewState(
    val paginationState: ComposePaginationState<GoldenPaginationItem> = ComposePaginationState(),
    val mode: Mode = Mode.LOADING,
    val isRefreshing: Boolean = false,
    val effect: GoldenFeatureSideEffect? = null,
    val showBottomSheet: Boolean = false,
    val showScrollBottomSheet: Boolean = false,
    val showAlertDialog: Boolean = false,
    val name:String= "",
) {

    fun reduceLoading(paginator: PaginationReducer<GoldenPaginationItem>, loadingType: LoadingType): GoldenFeature2ViewState {
        val state = paginationState

        // PAGINATION and PAGINATION_RELOAD are treated alike, with addLoading applied to the
        // current pagination state.
        return when (loadingType) {
            LoadingType.PAGINATION -> withPagination(paginator.addLoading(state))
            LoadingType.PAGINATION_RELOAD -> withPagination(paginator.addLoading(state))
            // Pull-to-refresh leaves paginationState and mode untouched and only sets
            // isRefreshing.
            LoadingType.P2R -> copy(isRefreshing = true)
            // A full load clears pagination through the reducer and moves mode back to LOADING.
            LoadingType.FULL -> copy(paginationState = paginator.reset(state), mode = Mode.LOADING)
        }
    }

    fun withPagination(paginationState: ComposePaginationState<GoldenPaginationItem>): GoldenFeature2ViewState =
        copy(paginationState = paginationState)

    enum class Mode { LOADING, CONTENT, ERROR, EMPTY }

}
