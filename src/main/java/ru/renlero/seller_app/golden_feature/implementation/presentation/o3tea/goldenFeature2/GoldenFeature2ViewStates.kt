/*
 * Provides fixed sample view states, one per screen mode or flag, built from identical placeholder
 * items. Each state is created once when the object is first used, and its item list is a Compose
 * snapshot list, so any change to it is seen by every holder of that state.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import androidx.compose.runtime.mutableStateListOf
import app.pagination.GoldenPaginationItem
import pagination.ComposePaginationState
import pagination.PaginationItem

object GoldenFeature2ViewStates {
    /**
     * Each call returns a new item, but every item carries the same id.
     */
    fun placeholderItem() = GoldenPaginationItem(stringId = "1")

    val contentState = GoldenFeature2ViewState(
        paginationState = ComposePaginationState(
            items = mutableStateListOf<PaginationItem>().apply {
                // Twenty-five filler rows give a full content list.
                repeat(25) { add(PaginationItem.Item(placeholderItem())) }
            }
        ),
        mode = GoldenFeature2ViewState.Mode.CONTENT
    )

    val errorState = GoldenFeature2ViewState(
        mode = GoldenFeature2ViewState.Mode.ERROR
    )

    val loadingState = GoldenFeature2ViewState(
        mode = GoldenFeature2ViewState.Mode.LOADING
    )

    val paginationErrorState = GoldenFeature2ViewState(
        paginationState = ComposePaginationState(
            items = mutableStateListOf<PaginationItem>().apply {
                // Thirteen rows then one error row, a failed next-page load at the end of the
                // list.
                repeat(13) { add(PaginationItem.Item(placeholderItem())) }
                add(PaginationItem.ErrorItem("Ошибка пагинации"))
            }
        ),
        mode = GoldenFeature2ViewState.Mode.CONTENT
    )

    val contentLoadMoreState = GoldenFeature2ViewState(
        paginationState = ComposePaginationState(
            items = mutableStateListOf<PaginationItem>().apply {
                // Eleven rows then a loading row, the list while a further page is requested.
                repeat(11) { add(PaginationItem.Item(placeholderItem())) }
                add(PaginationItem.LoadingItem())
            }
        ),
        mode = GoldenFeature2ViewState.Mode.CONTENT
    )

    val emptyState = GoldenFeature2ViewState(
        mode = GoldenFeature2ViewState.Mode.EMPTY
    )

    val contentRefreshingState = GoldenFeature2ViewState(
        paginationState = ComposePaginationState(
            items = mutableStateListOf<PaginationItem>().apply {
                repeat(25) { add(PaginationItem.Item(placeholderItem())) }
            }
        ),
        mode = GoldenFeature2ViewState.Mode.CONTENT,
        isRefreshing = true
    )

    /**
     * Same 25 rows with the disclaimer flag set.
     */
    val contentDisclaimerState = GoldenFeature2ViewState(
        paginationState = ComposePaginationState(
            items = mutableStateListOf<PaginationItem>().apply {
                repeat(25) { add(PaginationItem.Item(placeholderItem())) }
            }
        ),
        mode = GoldenFeature2ViewState.Mode.CONTENT,
        shouldShowDisclaimer = true
    )

    /**
     * Same 25 rows with the retry snackbar flag set.
     */
    val contentRetryState = GoldenFeature2ViewState(
        paginationState = ComposePaginationState(
            items = mutableStateListOf<PaginationItem>().apply {
                repeat(25) { add(PaginationItem.Item(placeholderItem())) }
            }
        ),
        mode = GoldenFeature2ViewState.Mode.CONTENT,
        shouldShowRetrySnackbar = true
    )
}
