/*
 * Shows the sales statistics banner in the shared frame. A header with the reporting period from
 * the value object is followed by a revenue row and an order-count row.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import advertising.statistics.EvdaLiaStatisticsVO

@Composable
internal fun SalesStatisticsBannerWidget(
    modifier: Modifier = Modifier,
    itemData: EvdaLiaStatisticsVO
) {
    BannerBodyWidget(modifier) {
        // The header comes first, so the rows' top padding places them below it.
        StatisticsBannerHeader(
            title = stringResource(R.string.adv_camapaigns_statistics_sales_title),
            statPeriod = itemData.reportingPeriod.resolveCompose()
        )
        // Each row builds its own 8dp top-gap modifier, matching the spacing used by the common
        // statistics banner.
        StatisticsInfoRow(
            modifier = Modifier.padding(top = 8.dp),
            title = stringResource(R.string.adv_camapaigns_statistics_revenue_text),
            value = itemData.revenue
        )
        StatisticsInfoRow(
            modifier = Modifier.padding(top = 8.dp),
            title = stringResource(R.string.adv_camapaigns_statistics_order_count_text),
            value = itemData.orderCount
        )
    }
}
