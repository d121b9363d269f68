/*
 * Previews the dialog with the long sample description, wrapped in the app theme.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun StatusDescriptionScreenLongPreview() {
    OzonTheme(
        content = ComposableSingletons.longDescriptionLambda
    )
}
