package datasource

/** The source BarcodeRepository reads barcodes through. */
interface BarcodeDataSource
