/*
 * Actions the pick dialog screen sends to its view model: item taps, closing, and clearing the
 * stored dialog data.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

sealed class PickDialogAction {
    data class OnItemClicked(val key: String) : PickDialogAction()
    object Close : PickDialogAction()
    object Reset : PickDialogAction()
}
