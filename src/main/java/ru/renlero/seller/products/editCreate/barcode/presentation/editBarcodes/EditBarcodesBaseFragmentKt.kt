/*
 * Compose previews of the barcode editing screen, each wrapping one preview helper in the app
 * theme so that a single state can be viewed on its own: failed and pending loading, content with
 * barcodes, and two popups.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@PreviewScreen
@Composable
internal fun EditBarcodesFailedLoadingPreview() = OzonTheme {
    // Only the boolean differs from the failed empty content preview below, which passes false.
    failedPreview(true)
}

@PreviewScreen
@Composable
internal fun EditBarcodesPendingEmptyContentPreview() = OzonTheme {
    pendingPreview(true)
}

@PreviewScreen
@Composable
internal fun EditBarcodesFailedEmptyContentPreview() = OzonTheme {
    failedPreview(false)
}

@PreviewScreen
@Composable
internal fun EditBarcodesContentPreview() = OzonTheme {
    failedWihBarcodeAPreview()
}

@PreviewScreen
@Composable
internal fun EditBarcodesContentWithErrorPreview() = OzonTheme {
    pendingWihBarcodeCPreview()
}

@PreviewScreen
@Composable
internal fun EditBarcodesContentShortPopupPreview() = OzonTheme {
    deleteBarcodePopup()
}

@PreviewScreen
@Composable
internal fun EditBarcodesContentLongPopupPreview() = OzonTheme {
    addDisclaimerPopup()
}
