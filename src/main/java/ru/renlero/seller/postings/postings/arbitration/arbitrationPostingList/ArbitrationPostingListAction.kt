/*
 * Actions the arbitration posting list screen emits; only back navigation exists.
 */
package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList

sealed class ArbitrationPostingListAction {

    object NavigateBack : ArbitrationPostingListAction()
}
