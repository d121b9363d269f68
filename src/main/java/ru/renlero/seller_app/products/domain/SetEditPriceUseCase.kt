/*
 * Sends a new price and VAT for one product, and maps the API response into edit-price items
 * wrapped in a Result.
 */
package ru.renlero.seller_app.products.domain

import uimodels.EditPriceItem
import ru.renlero.seller_app.products.data.EditPriceRepository
import ru.renlero.seller_app.products.data.model.EditPriceRequest
import ru.renlero.seller_app.products.domain.mappers.EditPriceSaveMapper

class SetEditPriceUseCase(
    private val editPriceRepository: EditPriceRepository,
    private val editPriceSaveMapper: EditPriceSaveMapper
) {
    suspend fun setPrice(
        productId: String,
        oldPrice: Long?,
        price: Long,
        vat: Long
    ): Result<List<EditPriceItem>> =
        runCatching {
            val response = editPriceRepository.api.setPrice(
                EditPriceRequest(productId, oldPrice, price, vat)
            )

            editPriceSaveMapper.map(response)
        }
}
