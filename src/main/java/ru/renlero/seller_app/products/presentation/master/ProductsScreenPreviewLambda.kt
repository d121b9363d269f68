/*
 * Draws the products preview inside OzonTheme with previewProducts and the ALL filter. Both invoke
 * arguments are ignored, so every call renders the same fixed content.
 */
package ru.renlero.seller_app.products.presentation.master

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.products.presentation.model.ProductsFilter
import ru.renlero.uikit.theme.OzonTheme

// Restarts the preview on recomposition
@Suppress("unused")
class ProductsScreenPreviewLambda : @Composable (Any?, Any?) -> Unit {
    @Composable
    override fun invoke(composer: Any?, p1: Any?) {
        OzonTheme {
            ProductsScreenPreviewContent(
                products = previewProducts,
                selectedFilter = ProductsFilter.ALL,
            )
        }
    }

}
