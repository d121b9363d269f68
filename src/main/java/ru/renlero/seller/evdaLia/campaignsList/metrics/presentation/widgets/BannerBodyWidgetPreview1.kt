/*
 * Renders the banner frame with one line of placeholder text for the IDE preview.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun BannerBodyWidgetPreview() {
    // The theme wrapper is required because the frame reads OzonTheme.colors.
    OzonTheme {
        BannerBodyWidget {
            Text(text = "banner content")
        }
    }
}
