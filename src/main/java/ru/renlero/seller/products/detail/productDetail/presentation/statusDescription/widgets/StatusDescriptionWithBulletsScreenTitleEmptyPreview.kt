/*
 * Declares a Compose preview function for the empty-title case that applies OzonTheme around its
 * content.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun StatusDescriptionWithBulletsScreenTitleEmptyPreview() {
    OzonTheme {

    }
}
