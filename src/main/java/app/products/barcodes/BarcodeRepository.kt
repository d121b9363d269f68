package app.products.barcodes

import datasource.BarcodeDataSource
import remote.RemoteBarcodeDataSource

class BarcodeRepository(
    barcodeDataSource: RemoteBarcodeDataSource,
) {
    /**
     * Stored under the BarcodeDataSource type, so only that type's members are reachable.
     */
    private val barcodeDataSource: BarcodeDataSource = barcodeDataSource

}
