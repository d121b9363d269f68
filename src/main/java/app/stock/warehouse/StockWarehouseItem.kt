/*
 * One warehouse row with a stock count. The label and checked flag also go to ModelItem's
 * constructor.
 */
package app.stock.warehouse

import app.core.time.UiText
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem

internal data class StockWarehouseItem(
    val id: String,
    val warehouseName: String,
    val stockQuantity: Int,
    val warehouseQuantityLabel: UiText.ArgumentsText,
    val isChecked: Boolean,
) : ModelItem(warehouseQuantityLabel, isChecked)
