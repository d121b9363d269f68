/*
 * Defines the events that the split-posting dialog's view model handles in handleAction.
 * OnArgumentsTaken has to arrive before the screen is marked ready, because markScreenReady reads
 * the navigation arguments it carries.
 */
package ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import app.posting.screen.SplitPostingDialogScreen

sealed class SplitPostingDialogAction {
    data class OnArgumentsTaken(val arguments: NavArgs<SplitPostingDialogScreen>) : SplitPostingDialogAction()
    object OnBackClicked : SplitPostingDialogAction()
    data class OnCounterInputChanged(val value: String) : SplitPostingDialogAction()
    object OnQuantityDecrement : SplitPostingDialogAction()
    object OnQuantityIncrement : SplitPostingDialogAction()
    object OnDialogClosed : SplitPostingDialogAction()
    object OnProductMoveStarted : SplitPostingDialogAction()
    /**
     * containerPosition is an index into the state's postingList, and the handler uses it with no
     * range check.
     */
    data class OnPostingToMoveSelected(val containerPosition: Int) : SplitPostingDialogAction()
}
