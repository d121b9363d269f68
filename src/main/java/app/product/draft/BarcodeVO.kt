/*
 * Pairs one barcode string with its BarcodeStatusVO status value.
 */
package app.product.draft

import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO

data class BarcodeVO(
        val barcode: String,
        val status: BarcodeStatusVO,
)
