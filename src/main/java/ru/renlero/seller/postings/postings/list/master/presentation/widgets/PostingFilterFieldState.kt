/*
 * Holds the posting filter items and two flags that, by default, show both the filters and the
 * header.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import delivery.PostingsFilterItem

data class PostingFilterFieldState(
    val filterList: List<PostingsFilterItem> = emptyList(),
    val isFiltersVisible: Boolean = true,
    val isHeaderVisible: Boolean = true
)
