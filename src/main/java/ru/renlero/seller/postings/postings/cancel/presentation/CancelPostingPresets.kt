/*
 * Holds fixed NewCancelPostingViewState values and one builder covering the dialog's loading,
 * error and filled states in both cancel modes. Each sets only a few fields and leaves the rest at
 * the state's defaults. None of them talk to the view model.
 */
package ru.renlero.seller.postings.postings.cancel.presentation

import ru.renlero.seller.postings.postings.cancel.presentation.model.CancelType
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem

object CancelPostingPresets {

    val INITIAL = NewCancelPostingViewState(
        isError = true,
    )

    val LOADING = NewCancelPostingViewState(
        isLoading = true,
    )

    val PARTIAL = NewCancelPostingViewState(
        isError = true,
        mode = CancelType.PARTIAL_CANCEL
    )

    val PARTIAL_LOADING = NewCancelPostingViewState(
        isLoading = true,
        mode = CancelType.PARTIAL_CANCEL
    )

    /**
     * Builds a filled state with three default reason items and a fixed sample title.
     * isPartial=true gives PARTIAL_CANCEL and false gives DEFAULT_CANCEL.
     */
    fun createState(isPartial: Boolean): NewCancelPostingViewState {
        val cancelReasons = listOf(
            PostingCancelReasonItem(),
            PostingCancelReasonItem(),
            PostingCancelReasonItem()
        )

        val cancelType = if (isPartial) CancelType.PARTIAL_CANCEL else CancelType.DEFAULT_CANCEL
        return NewCancelPostingViewState(
            mode = cancelType,
            productTitle = "5 артикулов, 10 экземпляров",
            cancelReasons = cancelReasons,
        )
    }
}
