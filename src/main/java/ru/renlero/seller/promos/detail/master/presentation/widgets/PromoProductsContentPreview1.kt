/*
 * Private composable that opens an OzonTheme scope with no content inside it.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun PromoProductsContentPreview() {
    OzonTheme {
    }
}
