/*
 * One filter tag: its id is what a click reports.
 */
package ru.renlero.seller.supplies.list.master.presentation.model

data class SuppliesFilterItemVO(
    val id: Int = 1,
    val name: String,
    val selected: Boolean,
)
