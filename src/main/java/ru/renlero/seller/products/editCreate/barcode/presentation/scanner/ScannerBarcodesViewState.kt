/*
 * Scanner UI flags; both start false until permission or flashlight updates arrive.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.scanner

data class ScannerBarcodesViewState(
    val permissionGranted: Boolean = false,
    val flashlightSwitchedOn: Boolean = false
)
