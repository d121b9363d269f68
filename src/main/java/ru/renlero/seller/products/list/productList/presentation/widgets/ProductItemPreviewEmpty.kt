/*
 * Shows one product row as a design-time preview, using the sample from createForSaleProduct on
 * the theme's secondary background, so each theme variant shows the row on that surface.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.seller_app.core.preview.AppPreview
import ru.renlero.uikit.theme.OzonTheme

@ThemePreviews
@Composable
fun ProductItemPreviewEmpty() {
    AppPreview {
        Box(Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            // The second argument is passed as an empty string, the same as in the other
            // product-row previews.
            ProductItem(
                ProductListPreviews.createForSaleProduct(),
                ""
            )
        }
    }
}
