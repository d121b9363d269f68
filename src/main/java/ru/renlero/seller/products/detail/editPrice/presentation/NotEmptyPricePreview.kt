/*
 * Previews the price field with every content value taken from the defaults of content(), which is
 * the baseline that the other field previews vary.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun NotEmptyPricePreview() {
    OzonTheme {
        PriceFieldContent(
            viewState = ProductDetailEditPriceViewState(
                content = content(),
            ),
            onAction = {},
        )
    }
}
