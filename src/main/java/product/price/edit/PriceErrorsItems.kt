/*
 * Describes one price error by code and message, optionally tied to a field.
 */
package product.price.edit

import ru.renlero.seller.products.detail.editPrice.presentation.model.PriceErrorItemField

data class PriceErrorsItems(
    val code: String,
    val message: String,
    val field: PriceErrorItemField?,
)
