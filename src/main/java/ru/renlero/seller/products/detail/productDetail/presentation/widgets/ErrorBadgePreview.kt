/*
 * Shows ErrorBadge in the Compose preview, wrapped in OzonTheme, whose colors the badge reads.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
internal fun ErrorBadgePreview() = OzonTheme {
    ErrorBadge()
}
