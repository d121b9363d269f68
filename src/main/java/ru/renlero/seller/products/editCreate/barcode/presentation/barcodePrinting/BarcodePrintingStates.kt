/*
 * Two modes for the barcode printing screen: content or loading.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

enum class BarcodePrintingStates {
    Content, Loading
}
