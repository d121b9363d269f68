/*
 * Design-time preview that renders successPopupComposable inside OzonTheme by invoking it directly
 * with the current composer.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun ProductBarcodeFragmentPopupPreview() {
    OzonTheme(content = { successPopupComposable.invoke(currentComposer, 0) })
}
