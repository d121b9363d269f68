/*
 * Preview entry that only applies the theme and shows no content.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun PriceIndexBlockPreview() {
    OzonTheme { }
}
