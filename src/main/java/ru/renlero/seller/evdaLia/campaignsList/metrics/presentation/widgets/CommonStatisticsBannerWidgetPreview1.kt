package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme
import advertising.statistics.EvdaLiaStatisticsVO

@Preview
@Composable
fun CommonStatisticsBannerWidgetPreview() {
    OzonTheme {
        // Built from EvdaLiaStatisticsVO.empty(), so the preview needs no loaded statistics.
        CommonStatisticsBannerWidget(
            itemData = EvdaLiaStatisticsVO.empty()
        )
    }
}
