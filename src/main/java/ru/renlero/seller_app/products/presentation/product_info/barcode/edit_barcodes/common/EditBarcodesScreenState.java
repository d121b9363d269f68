/*
 * Tells whether the barcode editor shows content or is validating.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common;

public enum EditBarcodesScreenState {
    CONTENT,
    VALIDATING
}
