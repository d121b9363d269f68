/*
 * Bundles the scanner API with the ScannerStorage instance that goes with it.
 */
package app.scanner2

import ru.renlero.seller.postings.scanner.core.api.ScannerApi

class ScannerComponents(
    val scannerApi: ScannerApi,
    val scannerStorage: ScannerStorage,
)
