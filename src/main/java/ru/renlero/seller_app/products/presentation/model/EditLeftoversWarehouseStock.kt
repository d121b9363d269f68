/*
 * Describes one warehouse's stock counts and click flag as a Java-serializable value.
 */
package ru.renlero.seller_app.products.presentation.model

import java.io.Serializable

data class EditLeftoversWarehouseStock(
    val warehouseId: String,
    val name: String,
    val available: Int,
    val reserved: Int,
    val total: Int,
    val isClickable: Boolean
) : Serializable
