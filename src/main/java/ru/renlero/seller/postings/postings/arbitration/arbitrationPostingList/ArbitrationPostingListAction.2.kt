package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList

/**
 * The view model handles NavigateBack by closing the screen through the router.
 */
sealed class ArbitrationPostingListAction {
    object NavigateBack : ArbitrationPostingListAction()
}
