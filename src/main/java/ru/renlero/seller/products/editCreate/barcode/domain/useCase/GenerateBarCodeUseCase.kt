/*
 * Asks the product repository's API to generate a new barcode for a product and returns the
 * response converted by the barcode mapper.
 */
package ru.renlero.seller.products.editCreate.barcode.domain.useCase

import app.productdetail.mapper.BarcodeResponseMapper
import app.product.draft.GenerateBarCodeVO
import ru.renlero.seller.products.editCreate.barcode.data.model.GenerateBarCodeRequest
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class GenerateBarCodeUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val barCodeMapper: BarcodeResponseMapper
) {

    suspend fun generateNewBarCode(productId: String): GenerateBarCodeVO {
        val request = GenerateBarCodeRequest(productId)
        // The request carries only the product id, and the raw API response goes through
        // mapBarcode before it is returned.
        return barCodeMapper.mapBarcode(productEditCreateRepository.api.generateNewBarCode(request))
    }
}
