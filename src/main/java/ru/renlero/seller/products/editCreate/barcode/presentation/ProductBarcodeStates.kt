/*
 * Screen states; BarcodesListContent shows the barcode content for both CONTENT and REFRESH.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

enum class ProductBarcodeStates() {
    LOADING,
    ERROR,
    CONTENT,
    REFRESH,
}
