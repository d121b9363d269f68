/*
 * Sends one barcode add-and-remove request for a SKU and offer through the repository's API, then
 * turns each per-barcode item in the response into a view object holding its barcode and its error
 * list.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.data.model.UpdateBarcodesRequest
import ru.renlero.seller_app.products.domain.mappers.BarCodeMapper
import ru.renlero.seller_app.products.presentation.model.UpdateBarcodesItemErrorVO
import ru.renlero.seller_app.products.presentation.model.UpdateBarcodesItemVO

class UpdateBarcodesUseCase(
    private val repository: ProductsRepository,
    private val barCodeMapper: BarCodeMapper,
) {
    suspend fun execute(
        skuId: String,
        offerId: String,
        toBeAddedBarCodes: List<String>,
        toBeRemovedBarCodes: List<String>,
    ): Result<List<UpdateBarcodesItemVO>> = runCatching {
        repository.api.updateBarcodes(
            updateBarcodesRequest = UpdateBarcodesRequest(
                skuId = skuId,
                offerId = offerId,
                toBeAddedBarCodes = toBeAddedBarCodes,
                toBeRemovedBarCodes = toBeRemovedBarCodes
            )
        )
    }.map { response ->
        response.map { item ->
            UpdateBarcodesItemVO(
                item.barcode,
                item.errors.map { error -> UpdateBarcodesItemErrorVO(error.code, error.message) }
            )
        }
    }
}
