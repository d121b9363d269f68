/*
 * Refreshes the bottom buttons first, then loads the carriage postings in sequence.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

private suspend fun CarriageDetailViewModel.updateButtonsAndLoadPostings() {
    updateBottomButtons()
    loadCarriagePostings()
}
