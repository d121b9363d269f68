/*
 * Previews the sales banner with EvdaLiaStatisticsVO.empty() data, so it renders without loaded
 * statistics.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme
import advertising.statistics.EvdaLiaStatisticsVO

@Preview
@Composable
private fun SalesStatisticsBannerWidgetPreview() {
    // Needed because the banner frame reads its background from OzonTheme.
    OzonTheme {
        SalesStatisticsBannerWidget(
            itemData = EvdaLiaStatisticsVO.empty()
        )
    }
}
