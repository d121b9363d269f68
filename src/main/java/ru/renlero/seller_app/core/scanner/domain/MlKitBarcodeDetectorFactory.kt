package ru.renlero.seller_app.core.scanner.domain

/**
 * Makes ML Kit barcode detectors for the given barcode formats (ML Kit's `Barcode.FORMAT_*` values).
 */
class MlKitBarcodeDetectorFactory {

    fun create(formats: List<Int>): BarcodeDetector = MlKitBarcodeDetector(formats)
}
