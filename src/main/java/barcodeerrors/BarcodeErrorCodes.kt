package barcodeerrors

/**
 * Codes of a barcode update's errors that concern the product rather than the barcode (the product can't be
 * changed): adding barcodes logs them and shows the product error popup.
 */
object BarcodeErrorCodes {
    val PRODUCT_DETAIL_ERRORS = setOf("PRODUCT_NOT_FOUND", "PRODUCT_IS_ARCHIVED")
}
