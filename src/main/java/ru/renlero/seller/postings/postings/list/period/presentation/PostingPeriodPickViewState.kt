/*
 * Holds the picker's rows, which stay empty until the view model fills them.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

import delivery.SelectionItem

data class PostingPeriodPickViewState(
    val items: List<SelectionItem> = emptyList()
)
