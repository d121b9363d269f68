/*
 * Previews the dialog with the empty-title sample state, wrapped in the app theme.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun StatusDescriptionScreenTitleEmptyPreview() {
    OzonTheme(
        content = ComposableSingletons.titleEmptyLambda
    )
}
