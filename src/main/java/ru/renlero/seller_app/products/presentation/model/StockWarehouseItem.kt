/*
 * Parcelable radio-group entry for one warehouse; only warehouseQuantityLabel and isChecked reach
 * RadioGroupItem, while the other fields stay here.
 */
package ru.renlero.seller_app.products.presentation.model

import kotlinx.parcelize.Parcelize
import ru.renlero.seller_app.common.presentation.dialog.widgets.RadioGroupItem

@Parcelize
data class StockWarehouseItem(
    val id: String,
    val warehouseName: String,
    val stockQuantity: Int,
    val warehouseQuantityLabel: String,
    override val isChecked: Boolean
) : RadioGroupItem(warehouseQuantityLabel, isChecked)
