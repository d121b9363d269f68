/*
 * Immutable screen state holding the rows to show, with an empty list until data is loaded.
 */
package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList

import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem

data class ArbitrationPostingListViewState(
    val arbitrationPostingList: List<ArbitrationPostingItem> = listOf()
)
