/*
 * Serializable stock counts for one warehouse, with its id, display name and whether it can be
 * tapped.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.model

import java.io.Serializable

data class EditLeftoversWarehouseStock(
    val warehouseId: String,
    val name: String,
    val available: Int,
    val reserved: Int,
    val total: Int,
    val isClickable: Boolean
) : Serializable
