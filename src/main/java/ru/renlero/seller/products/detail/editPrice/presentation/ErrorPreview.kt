/*
 * Previews the whole edit-price screen with a single ErrorMessage queued as a side effect and
 * content left at its default.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun ErrorPreview() {
    OzonTheme {
        ProductDetailEditPriceContent(
            viewState = ProductDetailEditPriceViewState(
                sideEffects = mutableListOf(ProductDetailEditPriceMessage.ErrorMessage),
            ),
            onAction = {},
        )
    }
}
