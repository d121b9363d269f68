package remote

import datasource.BarcodeDataSource

/** The network source of barcodes. */
class RemoteBarcodeDataSource : BarcodeDataSource
