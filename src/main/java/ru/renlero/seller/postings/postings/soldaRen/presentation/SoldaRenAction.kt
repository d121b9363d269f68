/*
 * Lists the screen events as a sealed hierarchy, so a when over them can be exhaustive. Events
 * without data are singleton objects. Events carrying input, such as entered codes, copied codes
 * or screen arguments, are data classes compared by value.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.posting.screen.SoldaRenScreen

sealed class SoldaRenAction {

    data class GoToProductDetails(val sku: String) : SoldaRenAction()

    object BackClicked : SoldaRenAction()
    object CloseClicked : SoldaRenAction()
    object RetryClicked : SoldaRenAction()
    object SaveClicked : SoldaRenAction()

    object HelpClicked : SoldaRenAction()
    object SubmitClicked : SoldaRenAction()
    object Refresh : SoldaRenAction()
    object SnackbarDismissed : SoldaRenAction()
    object OnKeyboardDone : SoldaRenAction()

    /**
     * With both flags left at their false defaults, the copied code is tagged as neither a gtd nor
     * an rnpt value.
     */
    data class OnCopied(
        val code: String,
        val isGtd: Boolean = false,
        val isRnpt: Boolean = false,
    ) : SoldaRenAction()

    /**
     * Carries mark, gtd and rnpt together in one event, with productId and index.
     */
    data class OnSoldaRenEntered(
        val productId: String,
        val mark: String,
        val gtd: String,
        val rnpt: String,
        val index: Int,
    ) : SoldaRenAction()

    data class OnMarkIconClicked(
        val productId: String,
        val productName: String,
        val mark: String,
        val index: Int,
    ) : SoldaRenAction()

    data class ArgumentsTaken(
        val args: ScreenArgs<SoldaRenScreen>,
    ) : SoldaRenAction()
}
