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
        val resultStocks = productDetailRepository.getMultiWarehouseStocks(
            MultiWarehouseStockRequest(skus = listOf(sku))
        )

        // Sale-available stock is present minus reserved, e.g. 10 present and 3 reserved give 7.
        // Every entry is flagged as an accumulation warehouse whenever more than one warehouse
        // comes back.
        return resultStocks.map { stock ->
            EditLeftoversWarehouseStock(
                availableForSale = stock.present - stock.reserved,
                reservedForDelivery = stock.reserved,
                available = stock.present,
                warehouseId = stock.warehouseId.toString(),
                warehouseName = stock.warehouseName,
                stocksAccumulationWarehouse = resultStocks.size > 1,
            )
        }
    }
}
