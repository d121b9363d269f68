/*
 * Declares a private composable that places empty content inside OzonTheme.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun ProductInfoShortPreview() {
    OzonTheme {
    }
}
