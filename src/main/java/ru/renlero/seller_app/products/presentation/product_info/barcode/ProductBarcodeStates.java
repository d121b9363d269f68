/*
 * Lists the load, error, content and refresh states of the product barcode screen.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode;

public enum ProductBarcodeStates {
    LOADING,
    ERROR,
    CONTENT,
    REFRESH
}
