/*
 * Lists the four phases of a barcode-printing popup: idle, downloading, complete or failed.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing;

public enum BarcodePrintengPopupState {
    NONE,
    DOWNLOADING,
    DOWNLOAD_COMPLETE,
    ERROR
}
