/*
 * Screen-holder action that opens the given confirm dialog as a new screen state and does nothing
 * when the destination is null.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import screen.ScreenHolder
import screen.ScreenState
import screens.ConfirmDialogScreen

/**
 * Показать диалог подтверждения, если он задан
 */
private class ShowConfirmDialog(
    private val destination: ConfirmDialogScreen?,
) : (ScreenHolder) -> Unit {
    override fun invoke(screenHolder: ScreenHolder) {
        destination?.let { screenHolder.screen = ScreenState(it) }
    }
}
