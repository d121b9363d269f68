/*
 * Previews the whole edit-price screen with isLoading set and no entered price.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun LoadingPreview() {
    OzonTheme {
        // This preview calls the full screen composable instead of PriceFieldContent, so the
        // loading flag is shown through the screen-level layout.
        ProductDetailEditPriceContent(
            viewState = ProductDetailEditPriceViewState(
                content = content(
                    isLoading = true,
                    changedPriceValue = null,
                ),
            ),
            onAction = {},
        )
    }
}
