/*
 * Registers a preview named BannerWidget that applies OzonTheme with empty content, so no banner
 * is drawn.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview(name = "BannerWidget")
@Composable
fun BannerWidgetPreview() {
    OzonTheme {
    }
}
