/*
 * Asks the barcode API to generate a new barcode for a product and wraps the returned string in a
 * BarCodeResult.
 */
package ru.renlero.seller_app.products.domain

import rj.BarCodeResult
import ru.renlero.seller_app.products.data.BarCodeRepository
import ru.renlero.seller_app.products.data.model.GenerateBarCodeRequest
import ru.renlero.seller_app.products.domain.mappers.BarCodeMapper

class GenerateBarCodeUseCase(
    private val barCodeRepository: BarCodeRepository,
    private val barCodeMapper: BarCodeMapper
) {
    suspend fun generateNewBarCode(productId: String): Result<BarCodeResult> {
        val request = GenerateBarCodeRequest(productId)
        // mapCatching turns a failure in the network call or in building the result into
        // Result.failure.
        return runCatching {
            barCodeRepository.api.generateNewBarCode(request)
        }.mapCatching { response -> BarCodeResult(response.barcode) }
    }
}
