/*
 * Fetches a product's barcode list for an offer id and device name and converts the response with
 * the mapper, returning a failure from either step as Result.failure.
 */
package ru.renlero.seller_app.products.domain

import rj.BarcodeList
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.mappers.BarcodeListMapper

class GetBarcodeListUseCase(
    private val repository: ProductsRepository,
    private val mapper: BarcodeListMapper
) {
    suspend fun execute(offerId: String, deviceName: String): Result<BarcodeList> {
        return runCatching {
            repository.api.getProductBarcodeList(offerId, deviceName)
        }.mapCatching { mapper.map(it) }
    }
}
