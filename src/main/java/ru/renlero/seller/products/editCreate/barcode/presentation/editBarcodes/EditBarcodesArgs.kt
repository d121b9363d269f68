/*
 * Holds the arguments for the barcode screen; confirmBarcodesEdit reads offerId, productId and
 * fbsSku from them.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

data class EditBarcodesArgs(
    val productId: String,
    val offerId: String,
    val productName: String,
    val fbsSku: String,
    val isCreateProduct: Boolean
)
