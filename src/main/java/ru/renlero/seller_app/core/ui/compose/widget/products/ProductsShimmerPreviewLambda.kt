/*
 * Preview of the product shimmer with five rows and an empty header, shown inside the app theme in
 * a column that uses itemModifier.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
fun ProductsShimmerPreview() {
    OzonTheme {
        Column(modifier = itemModifier) {
            ProductsShimmer(5) {}
        }
    }
}
