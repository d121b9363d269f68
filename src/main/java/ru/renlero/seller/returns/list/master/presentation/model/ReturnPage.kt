/*
 * One loaded page of return items, with a next-page flag and optional pagination values.
 */
package ru.renlero.seller.returns.list.master.presentation.model

data class ReturnPage(
    val hasNext: Boolean,
    val items: List<ReturnItemVO>,
    val paginationValuesVO: PaginationValuesVO?
)
