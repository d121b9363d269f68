/*
 * Actions the return history screen sends to its view model, and ArgumentsTaken is the only one.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation

sealed class ReturnHistoryAction {
    object ArgumentsTaken : ReturnHistoryAction()
}
