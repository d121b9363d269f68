/*
 * Preview entry point that calls statisticsBannerHeaderPreview inside the app theme wrapper, so
 * theme colours and typography resolve.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun StatisticsBannerHeaderPreview() {
    OzonTheme {
        statisticsBannerHeaderPreview()
    }
}
