/*
 * Pairs each price-error category of the presentation layer with the EditPriceField it concerns,
 * holding that link in a private constructor property.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.model

import ru.renlero.seller.products.detail.editPrice.data.model.EditPriceField

enum class PriceErrorItemField(private val field: EditPriceField) {
    PRICE_ERROR(EditPriceField.PRICE),
    OLD_PRICE_ERROR(EditPriceField.OLD_PRICE),
    MIN_PRICE_ERROR(EditPriceField.MIN_AUTO_PRICE),
    UNDEFINED(EditPriceField.UNDEFINED),
    VAT(EditPriceField.VAT)
    ;

    companion object
}
