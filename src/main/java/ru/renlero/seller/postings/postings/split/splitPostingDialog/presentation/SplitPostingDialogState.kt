/*
 * Holds the immutable UI state of the split-posting dialog: the postings that can be picked as a
 * target, the moving product's info, and the quantity counter.
 */
package ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation

import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.counter.CounterState
import posting.model.MovingProductInfo
import posting.model.PostingContainer
import app.core.time.UiText

data class SplitPostingDialogState(
    val postingList: List<PostingContainer> = emptyList(),
    val movingProductInfoVO: MovingProductInfo = MovingProductInfo(),
    val counterState: CounterState = CounterState(),
){
    /**
     * This is declared in the class body rather than the constructor, so each copy() recomputes it
     * from the new counterState and the button label always shows the current counter text.
     */
    val buttonText = UiText.ArgumentsText(
        R.string.posting_split_dialog_button_title,
        listOf(counterState.valueText)
    )
}
