package app.di.factory

/**
 * Forms a dependency chain in which BarcodeMapper needs BarcodeItemMapper, which in turn needs
 * BarcodeErrorMapper.
 */
class BarcodeMapper(internal val barcodeItemMapper: BarcodeItemMapper) {
    internal class BarcodeErrorMapper

    internal class BarcodeItemMapper(internal val barcodeErrorMapper: BarcodeErrorMapper)
}
