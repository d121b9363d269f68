/*
 * Owns one ML Kit barcode detector that is limited to a single format and created once per holder
 * instance.
 */
package postings.scanner

import ru.renlero.seller_app.core.scanner.domain.MlKitBarcodeDetector
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder

class BarcodeDetectorHolder(
    barcodeDetectorFactory: ScannerPlaceholder
) {

    // 16 is the Data Matrix barcode format
    val barcodeDetector = MlKitBarcodeDetector(
        formats = listOf(16)
    )
}
