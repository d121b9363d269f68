/*
 * Composable function value that draws ProductDetailScreenLoadingPreviewContent inside OzonTheme,
 * so any theme lookups within it resolve against that theme.
 */
package ru.renlero.seller_app.products.presentation.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ru.renlero.uikit.theme.OzonTheme

private class ProductDetailScreenLoadingPreview : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        OzonTheme {
            ProductDetailScreenLoadingPreviewContent()
        }
    }
}
