/*
 * Maps each price error kind to its matching EditPriceField, which is passed only as a constructor
 * argument.
 */
package ru.renlero.seller_app.products.presentation.model

import ru.renlero.seller_app.products.data.model.EditPriceField

enum class PriceErrorItemField(field: EditPriceField) {
    PRICE_ERROR(EditPriceField.PRICE),
    OLD_PRICE_ERROR(EditPriceField.OLD_PRICE),
    UNDEFINED(EditPriceField.UNDEFINED);

    companion object {}
}
