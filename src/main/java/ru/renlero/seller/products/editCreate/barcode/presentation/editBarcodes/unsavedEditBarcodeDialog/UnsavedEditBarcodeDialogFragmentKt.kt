/*
 * Renders the dialog screen inside the app theme for the IDE preview, with an action callback that
 * ignores taps.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun StatusDescriptionScreenPreview() {
    OzonTheme(
    ) {
        StatusDescriptionScreen(
            onAction = {},
        )
    }
}
