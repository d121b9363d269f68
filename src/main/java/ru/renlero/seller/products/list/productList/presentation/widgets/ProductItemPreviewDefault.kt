/*
 * Shows one product row as a design-time preview, using a ready-for-sale sample product drawn on
 * the theme's secondary background color instead of the preview's default surface.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.uikit.theme.OzonTheme

@ThemePreviews
@Composable
fun ProductItemPreviewDefault() {
    ru.renlero.seller_app.core.preview.AppPreview {
        Box(Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            // The product comes from ProductListPreviews.createReadyForSaleProduct, so any change
            // to that factory also changes this preview.
            ProductItem(
                ProductListPreviews.createReadyForSaleProduct(),
                ""
            )
        }
    }
}
