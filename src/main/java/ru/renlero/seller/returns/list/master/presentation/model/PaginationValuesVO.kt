/*
 * Holds two optional pagination values, each null unless given.
 */
package ru.renlero.seller.returns.list.master.presentation.model

data class PaginationValuesVO(
    val value: String? = null,
    val id: String? = null
)
