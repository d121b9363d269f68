/*
 * Sends the barcodes to add to and remove from one offer of a product in a single API request, and
 * maps the response into a list of per-barcode results.
 */
package ru.renlero.seller.products.editCreate.barcode.domain.useCase

import app.productdetail.mapper.BarcodeResponseMapper
import ru.renlero.seller.products.common.api.presentation.model.UpdateBarcodesItemVO
import ru.renlero.seller.products.editCreate.barcode.data.model.UpdateBarcodesRequest
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class UpdateBarcodesUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val barCodeMapper: BarcodeResponseMapper
) {
    suspend fun execute(
        productId: String,
        offerId: String,
        toBeAdded: List<String>,
        toBeRemoved: List<String>
    ): List<UpdateBarcodesItemVO> {
        // Both lists go into one request exactly as given, even when empty. mapValues turns the
        // whole response into the returned list.
        return barCodeMapper.mapValues(
            productEditCreateRepository.api.updateBarcodes(
                UpdateBarcodesRequest(
                    productId = productId,
                    offerId = offerId,
                    toBeAdded = toBeAdded,
                    toBeRemoved = toBeRemoved
                )
            )
        )
    }

}
