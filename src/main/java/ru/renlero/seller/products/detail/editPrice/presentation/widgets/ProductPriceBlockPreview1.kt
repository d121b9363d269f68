/*
 * Declares a preview composable that opens the app theme with no content.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable

import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun ProductPriceBlockPreview() {
    OzonTheme {
    }
}
