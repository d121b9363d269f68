/*
 * Immutable state for the paginated list screen: the items, a display mode, a refresh flag, an
 * optional pending side effect and three overlay flags. Every change goes through copy, so each
 * update yields a new instance and leaves the old one untouched.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import app.pagination.GoldenPaginationItem
import pagination.ComposePaginationState
import ru.renlero.seller_app.golden_feature.implementation.presentation.GoldenFeatureSideEffect

internal data class PaginationViewState(
    val paginationState: ComposePaginationState<GoldenPaginationItem> = ComposePaginationState(),
    val mode: Mode = Mode.LOADING,
    val isRefreshing: Boolean = false,
    val effect: GoldenFeatureSideEffect? = null,
    val showBottomSheet: Boolean = false,
    val showScrollBottomSheet: Boolean = false,
    val showAlertDialog: Boolean = false,
) {

    /**
     * Replaces only the list state and keeps mode and all flags as they were, so a list in LOADING
     * mode stays LOADING until mode is set separately.
     */
    fun updatePaginationState(paginationState: ComposePaginationState<GoldenPaginationItem>) =
        copy(paginationState = paginationState)

    enum class Mode {
        LOADING,
        CONTENT,
        ERROR,
        EMPTY
    }
}
