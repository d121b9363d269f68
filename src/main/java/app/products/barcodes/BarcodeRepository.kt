package app.products.barcodes

import app.money2.MoneyFactory
import datasource.BarcodeDataSource
import remote.RemoteBarcodeDataSource

class BarcodeRepository(
    barcodeDataSource: RemoteBarcodeDataSource,
    /** Gives the currency of a currency code (GetCommonAttrInfoUseCaseImpl). */
    val currencyMapper: MoneyFactory,
) {
    /**
     * Stored under the BarcodeDataSource type, so only that type's members are reachable.
     */
    private val barcodeDataSource: BarcodeDataSource = barcodeDataSource

}
