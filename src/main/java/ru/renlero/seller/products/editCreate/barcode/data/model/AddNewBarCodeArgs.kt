package ru.renlero.seller.products.editCreate.barcode.data.model

/**
 * What the add-barcode screen gets through the form cache (BarcodeFormState): the product, whether
 * it is being created, where to go after saving (back to the barcode list, or on to the list with
 * the success popup) and the unique barcode already generated for it, if any.
 */
data class AddNewBarCodeArgs(
    val productId: String,
    val offerId: String,
    val productName: String,
    val sku: String,
    val isCreateProduct: Boolean = false,
    val showSuccessPopup: Boolean = false,
    val returnToBarcodes: Boolean = false,
    val barCode: String? = null,
)
