/*
 * One loaded page of supply rows, with a flag telling whether another page exists.
 */
package ru.renlero.seller.supplies.list.master.presentation.model

data class SuppliesPage(
    val hasNext: Boolean,
    val totalParentOrdersCount: Int,
    val items: List<SuppliesItemVO>,
    val lastItemId: String = ""
)
