/*
 * Holds the cancel-posting screen's state as an immutable data class, and canAccept decides from
 * that state whether the cancellation may be confirmed.
 */
package ru.renlero.seller.postings.postings.cancel.presentation

import ru.renlero.seller.postings.postings.cancel.presentation.model.CancelType
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem
import ru.renlero.uikit.widgets.counter.CounterState

/**
 * In canAccept, any mode other than DEFAULT_CANCEL also needs a counter value above zero, so
 * PARTIAL_CANCEL with a counter of 0 gives false. Both parameters default to the current state, so
 * callers can test a candidate reason or counter before copying it in.
 */
data class NewCancelPostingViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val mode: CancelType = CancelType.DEFAULT_CANCEL,
    val productTitle: String = "",
    val cancelReasons: List<PostingCancelReasonItem> = emptyList(),
    val selectedReason: PostingCancelReasonItem? = null,
    val counterState: CounterState = CounterState(),
    val isAcceptEnabled: Boolean = false,
    val isHiddenKeyboard: Boolean = true,
    val customReasonText: String? = null,
) {
    // Reason 402 needs a non-blank custom text longer than 3 characters
    fun canAccept(
        item: PostingCancelReasonItem? = selectedReason,
        counterState: CounterState = this.counterState
    ): Boolean =
        item != null
            && (item.id != 402 || !customReasonText.isNullOrBlank() && customReasonText.length > 3)
            && (mode == CancelType.DEFAULT_CANCEL || counterState.intValue > 0)
}
