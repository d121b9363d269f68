/*
 * Sends a product's new price, old price, minimum auto price, VAT and currency code to the
 * repository API as one EditPriceRequest. The errors in the response are turned into
 * PriceErrorsItems and returned; this code does not throw because of them.
 */
package ru.renlero.seller.products.detail.editPrice.domain.useCase

import java.math.BigDecimal
import pricing.EditPriceSaveMapper
import product.price.edit.PriceErrorsItems
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.editPrice.data.model.EditPriceRequest
import ru.renlero.seller.products.detail.editPrice.presentation.model.PriceErrorItemField
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

class SetEditPriceUseCase(
    private val productDetailRepository: ProductDetailRepository,
    private val editPriceSaveMapper: EditPriceSaveMapper
) {

    /**
     * oldPrice and minAutoPrice are passed through even when null, and vat is sent unchanged.
     */
    suspend fun setPrice(
        productId: String,
        oldPrice: BigDecimal?,
        price: BigDecimal?,
        currency: CurrencyVO?,
        vat: Long,
        minAutoPrice: BigDecimal?
    ): List<PriceErrorsItems> {
        // requireNotNull throws before any request is sent when the price, the currency or its code is null.
        val response = productDetailRepository.api.setPrice(
            EditPriceRequest(
                productId = productId,
                oldPrice = oldPrice,
                price = requireNotNull(price),
                currency = requireNotNull(currency?.code),
                vat = vat,
                minAutoPrice = minAutoPrice
            )
        )
        // Because fields are matched by position, both enums must list their fields in the same
        // order. For example, a response field with ordinal 2 becomes the third
        // PriceErrorItemField constant, whatever its name.
        return response.errors.map { error ->
            PriceErrorsItems(
                error.code,
                error.message,
                // Field matched by ordinal; null when there is no such field
                PriceErrorItemField.values().firstOrNull { it.ordinal == error.field.ordinal },
            )
        }
    }

}
