/*
 * Preview that renders ProductInfo inside the app theme, so its theme lookups resolve, with sample
 * name and SKU strings.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ProductInfoPreview() {
    OzonTheme {
        ProductInfo(
            "imageUrl",
            name = "Фартук хирурга Пирогов",
            sku = "SKU: 770952760"
        )
    }
}
