/*
 * Events the dialog screen sends its view model: close, confirm, or a tap on one item.
 */
package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import returns.filter.PickRadioItem

sealed class PickRadioDialogAction {
    object Dismiss : PickRadioDialogAction()

    object Confirm : PickRadioDialogAction()

    data class OnItemClicked(val item: PickRadioItem) : PickRadioDialogAction()
}
