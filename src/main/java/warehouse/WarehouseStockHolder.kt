/*
 * Wraps a WarehouseStockMapper, declared here as an empty nested class.
 */
package warehouse

class WarehouseStockHolder(
    val warehouseStockMapper: WarehouseStockMapper,
) {

    class WarehouseStockMapper
}
