/*
 * Builds one fixed PaginationViewState for each display mode, plus content variants that end in an
 * error row or a loading row, or that raise one overlay flag each. The error, loading and empty
 * states give no items and so keep the default ComposePaginationState(). Every content list is
 * filled with the same item from createItem, so all rows share one UUID.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.pagination.GoldenPaginationItem
import pagination.ComposePaginationState
import pagination.PaginationItem

// Sample states used by the pagination list previews.
internal object PaginationViewStates {

    val contentState = PaginationViewState(
        paginationState = ComposePaginationState(
            items = SnapshotStateList<PaginationItem>().apply {
                // The range 0..24 is inclusive, so the list holds 25 items.
                addAll((0..24).map { PaginationItem.Item(createItem()) })
            }
        ),
        mode = PaginationViewState.Mode.CONTENT,
    )

    val errorState = PaginationViewState(
        mode = PaginationViewState.Mode.ERROR,
    )

    val loadingState = PaginationViewState(
        mode = PaginationViewState.Mode.LOADING,
    )

    val contentWithPaginationError = PaginationViewState(
        paginationState = ComposePaginationState(
            items = SnapshotStateList<PaginationItem>().apply {
                // Thirteen items from 0..12 come first, so the error row added next sits at index
                // 13, the end of the list.
                addAll((0..12).map { PaginationItem.Item(createItem()) })
                add(PaginationItem.ErrorItem("Ошибка пагинации"))
            }
        ),
        mode = PaginationViewState.Mode.CONTENT,
    )

    val contentWithLoadingItem = PaginationViewState(
        paginationState = ComposePaginationState(
            items = SnapshotStateList<PaginationItem>().apply {
                // Eleven items from 0..10, then the loading row as the last entry at index 11.
                addAll((0..10).map { PaginationItem.Item(createItem()) })
                add(PaginationItem.LoadingItem())
            }
        ),
        mode = PaginationViewState.Mode.CONTENT,
    )

    val emptyState = PaginationViewState(
        mode = PaginationViewState.Mode.EMPTY,
    )

    /**
     * Same 25 items as contentState with showBottomSheet set; isRefreshing keeps its default
     * false.
     */
    val refreshingState = PaginationViewState(
        paginationState = ComposePaginationState(
            items = SnapshotStateList<PaginationItem>().apply {
                addAll((0..24).map { PaginationItem.Item(createItem()) })
            }
        ),
        mode = PaginationViewState.Mode.CONTENT,
        showBottomSheet = true,
    )

    /**
     * Differs from contentState only in showScrollBottomSheet.
     */
    val scrollBottomSheetState = PaginationViewState(
        paginationState = ComposePaginationState(
            items = SnapshotStateList<PaginationItem>().apply {
                addAll((0..24).map { PaginationItem.Item(createItem()) })
            }
        ),
        mode = PaginationViewState.Mode.CONTENT,
        showScrollBottomSheet = true,
    )

    val alertDialogState = PaginationViewState(
        paginationState = ComposePaginationState(
            items = SnapshotStateList<PaginationItem>().apply {
                addAll((0..24).map { PaginationItem.Item(createItem()) })
            }
        ),
        mode = PaginationViewState.Mode.CONTENT,
        showAlertDialog = true,
    )

    /**
     * Each call returns an item with the same UUID, so preview rows cannot be told apart by id.
     */
    fun createItem() = GoldenPaginationItem(UUID = "1")
}
