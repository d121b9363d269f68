/*
 * Fetches stock for one SKU across warehouses and turns each warehouse record into a display row,
 * returning any failure from the API call or the mapping as a failed Result.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.products.data.model.MultiWarehouseStockRequest
import ru.renlero.seller_app.products.data.model.WarehouseStock
import ru.renlero.seller_app.products.presentation.model.EditLeftoversWarehouseStock

class GetMultiWarehouseStockUseCase(
    private val userApi: UserApi,
) {
    suspend fun execute(sku: Long): Result<List<EditLeftoversWarehouseStock>> =
        runCatching {
            // The request accepts a list of SKUs, but here it always holds only the one SKU passed
            // in.
            val result = userApi.getMultiWarehouseStocks(MultiWarehouseStockRequest(skus = listOf(sku)))
            mapWarehouseStocks(result)
        }

    fun mapWarehouseStocks(list: List<WarehouseStock>): List<EditLeftoversWarehouseStock> {
        // Rows are expandable only when the item is stocked in more than one warehouse
        val withDetail = list.size > 1

        return list.map { model ->
            with(model) {
                EditLeftoversWarehouseStock(
                    id = warehouseId.toString(),
                    name = warehouseName,
                    availableStock = present - reserved,
                    inDelivery = reserved,
                    inBox = present,
                    isCanBeExpanded = withDetail,
                )
            }
        }
    }
}
