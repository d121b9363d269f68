/*
 * Warehouse stock row with fixed placeholder values and value-based equality. Only warehouse name,
 * quantity and checked state vary between instances.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

class StockWarehouseItemPreview(
    val warehouseName: String,
    val stockQuantity: Int,
    val isChecked: Boolean
) : LabeledItem("3d", isChecked, "") {
    /**
     * These two values are the same for every instance, so they never make two previews unequal.
     */
    val id = "2"
    val warehouseQuantityLabel = "3d"

    /**
     * This reads isChecked directly, which is the same value passed to the superclass constructor.
     */
    override val selected: Boolean get() = isChecked

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockWarehouseItemPreview) return false
        if (id != other.id) return false
        if (warehouseName != other.warehouseName) return false
        if (stockQuantity != other.stockQuantity) return false
        if (warehouseQuantityLabel != other.warehouseQuantityLabel) return false
        return isChecked == other.isChecked
    }

    /**
     * This hashes the same fields equals compares, so equal previews share a hash; the checked
     * flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + warehouseName.hashCode()
        result = result * 31 + stockQuantity.hashCode()
        result = result * 31 + warehouseQuantityLabel.hashCode()
        result = result * 31 + if (isChecked) 1 else 0
        return result
    }

    override fun toString(): String =
        "StockWarehouseItemPreview(id=$id, warehouseName=$warehouseName, stockQuantity=$stockQuantity, " +
            "warehouseQuantityLabel=$warehouseQuantityLabel, isChecked=$isChecked)"
}
