/*
 * Tells whether the barcode screen shows editable content or is validating; confirmBarcodesEdit
 * returns it to CONTENT.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

enum class EditBarcodesScreenState {
    CONTENT, VALIDATING
}
