/*
 * Checks the barcode printing settings, then gets the barcode PDF bytes for a product from the
 * repository, passing the width and height of the chosen size.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.common.AppException
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.presentation.detail.barcode_printing.BarcodeSize
import ru.renlero.seller_app.products.presentation.detail.barcode_printing.PrinterType

class GetBarcodePdfUseCase(
    private val productsRepository: ProductsRepository,
    private val validator: BarcodeSettingsValidator,
) {
    class BarcodeSettingsValidator()  {
        class BarcodeValidateException(message: String) : AppException(message)
    }

    suspend fun execute(productId: Long, offerId: String, quantity: Int, size: BarcodeSize?, type: PrinterType?): Result<ByteArray> {
        // The first matching case throws, directly and not inside the Result; for example, A4 with
        // quantity 0 and a null size reports the quantity error, and other printer types accept
        // any quantity.
        when {
            type == null -> throw BarcodeSettingsValidator.BarcodeValidateException("Printer type is missing")
            type == PrinterType.A4 && quantity <= 0 -> throw BarcodeSettingsValidator.BarcodeValidateException("Quantity can't be $quantity, while printer type is $type")
            size == null -> throw BarcodeSettingsValidator.BarcodeValidateException("Barcode size is missing")
        }
        // The checks above have already rejected a null type or size, so these !! cannot fail.
        return productsRepository.getBarcodePdf(productId, offerId, quantity, size!!.width, size.height, type!!)
    }

}
