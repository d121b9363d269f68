package ru.renlero.seller.products.detail.editLeftovers.domain.useCase

import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.editLeftovers.data.model.MultiWarehouseStockRequest
import ru.renlero.seller.products.detail.editLeftovers.presentation.model.EditLeftoversWarehouseStock
import warehouse.WarehouseStockHolder

class GetMultiWarehouseStockUseCase(
    private val productDetailRepository: ProductDetailRepository,
    private val multiWarehouseStockMapper: WarehouseStockHolder,
) {

    suspend fun execute(
        sku: Long,
    ): List<EditLeftoversWarehouseStock> {
        // Queries one SKU only.
        val resultStocks = productDetailRepository.api.getMultiWarehouseStocks(
            MultiWarehouseStockRequest(sku = listOf(sku))
        )

        // Sale-available stock is present minus reserved, e.g. 10 present and 3 reserved give 7.
        // Every entry is clickable (a warehouse to pick) whenever more than one warehouse comes
        // back.
        return resultStocks.map { stock ->
            EditLeftoversWarehouseStock(
                available = stock.present - stock.reserved,
                reserved = stock.reserved,
                total = stock.present,
                warehouseId = stock.id.toString(),
                name = stock.warehouseName,
                isClickable = resultStocks.size > 1,
            )
        }
    }
}
