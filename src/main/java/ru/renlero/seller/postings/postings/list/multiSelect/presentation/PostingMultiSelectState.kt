/*
 * Holds the immutable UI state of the posting multi-select screen. Each helper builds a fresh
 * instance through copy rather than mutating. Derived values, such as the select-all label and the
 * selected-of-total summary, are computed when each instance is constructed. Pagination changes go
 * through PaginationReducer, either via appendItems or the companion applyLoading, and are stored
 * back with withPaginationState.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.presentation

import pagination.ComposePaginationState
import pagination.PaginationReducer
import postings.item.PostingItem
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectViewModel.LoadingType
import ru.renlero.seller_app.R
import ui.sideeffect.SideEffectVO
import app.core.time.UiText

/**
 * @property selectAllTextRes ресурс текста кнопки: сброс выбора, если выбраны все, иначе выбор всех.
 * @property selectionSummary текст с числом выбранных из общего количества.
 *                            Null, если ничего не выбрано.
 * @property taskId идентификатор задачи.
 * @property paginationErrorIcon иконка ошибки пагинации.
 */
data class PostingMultiSelectState(
    val paginationState: ComposePaginationState<PostingItem> = ComposePaginationState(),
    val isRefreshing: Boolean = false,
    val isButtonsVisible: Boolean = false,
    val firstButton: Button? = null,
    val secondButton: Button? = null,
    val snackBar: SideEffectVO? = null,
    val isAllSelected: Boolean = false,
    val totalCount: Int = 0,
    val selectedCount: Int = 0,
    val taskId: String? = null,
    val isWaitingResponse: Boolean = false,
    val paginationErrorIcon: Int? = null
) {
    /**
     * This is a constructor-time property, so every copied state recomputes it from its own
     * isAllSelected.
     */
    val selectAllTextRes: Int =
        if (isAllSelected) R.string.posting_mass_selection_reset else R.string.posting_mass_selection_select_all

    /**
     * For example, selectedCount 3 and totalCount 10 give the arguments [3, 10]. A selectedCount
     * of 0 gives null whatever totalCount is.
     */
    val selectionSummary: UiText.ArgumentsText? = if (selectedCount == 0) null else
        UiText.ArgumentsText(
            R.string.posting_mass_selection_selected_from_to,
            listOf(selectedCount, totalCount),
        )

    fun setRefreshing(refreshing: Boolean) = copy(isAllSelected = refreshing)

    /**
     * Setting a snackbar also re-enables both buttons and clears isWaitingResponse through
     * enableButtons.
     */
    fun withSnackBar(snackBar: SideEffectVO): PostingMultiSelectState {
        return copy(
            snackBar = snackBar
        ).enableButtons()
    }

    /**
     * Null buttons stay null, and only buttons that exist are switched to enabled.
     */
    fun enableButtons(): PostingMultiSelectState {
        return copy(
            firstButton = firstButton?.copy(isEnabled = true),
            secondButton = secondButton?.copy(isEnabled = true),
            isWaitingResponse = false
        )
    }

    fun appendItems(
        paginationReducer: PaginationReducer<PostingItem>,
        newItems: ArrayList<PostingItem>
    ): PostingMultiSelectState {
        // The reducer's reset is applied to the current state before newItems are appended.
        // hasNextPage and lastItemId are read from the state as it was before that reset.
        return withPaginationState(
            paginationReducer.appendItems(
                paginationState = paginationReducer.reset(paginationState),
                newItems = newItems,
                hasNextPage = paginationState.hasNextPage,
                lastItemId = paginationState.lastItemId
            )
        )
    }

    fun withPaginationState(paginationState: ComposePaginationState<PostingItem>) = copy(
        paginationState = paginationState
    )

    data class Button(
        val text: UiText = UiText.EMPTY,
        val isEnabled: Boolean = false,
        val isPrimary: Boolean = true,
    )

    companion object {
        fun applyLoading(
            loadingType: PostingMultiSelectViewModel.LoadingType,
            paginationState: ComposePaginationState<PostingItem>
        ): ComposePaginationState<PostingItem> {
            // Both pagination kinds add a loading item to the given state, while FULL resets it. A
            // new reducer instance is created on each call.
            return when (loadingType) {
                LoadingType.PAGINATION, LoadingType.PAGINATION_RELOAD -> PaginationReducer<PostingItem>().addLoading(
                    paginationState
                )
                LoadingType.FULL -> PaginationReducer<PostingItem>().reset(paginationState)
            }
        }
    }
}
