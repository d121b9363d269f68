/*
 * Design-time preview of the exit dialog screen inside the app theme, with a no-op action handler.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun StatusDescriptionScreenPreview() {
    OzonTheme {
        StatusDescriptionScreen(onAction = {})
    }
}
