/*
 * Shows the general advertising statistics banner inside the shared banner frame. A header with
 * the reporting period comes first, then three labelled rows for active campaigns, active products
 * and expense, all read from one EvdaLiaStatisticsVO.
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
internal fun CommonStatisticsBannerWidget(
    modifier: Modifier = Modifier,
    itemData: EvdaLiaStatisticsVO
) {
    BannerBodyWidget(modifier) {
        // The period label is produced from itemData.reportingPeriod during composition, through
        // resolveCompose.
        StatisticsBannerHeader(
            title = stringResource(R.string.adv_camapaigns_statistics_common_title),
            statPeriod = itemData.reportingPeriod.resolveCompose()
        )
        StatisticsInfoRow(
            modifier = contentPadding,
            title = stringResource(R.string.adv_camapaigns_statistics_active_campaigns_count_text),
            value = itemData.activeCampaignCount
        )
        StatisticsInfoRow(
            modifier = contentPadding,
            title = stringResource(R.string.adv_camapaigns_statistics_active_products_count_text),
            value = itemData.activeProductCount
        )
        StatisticsInfoRow(
            modifier = contentPadding,
            title = stringResource(R.string.adv_camapaigns_statistics_expense_text),
            value = itemData.expense
        )
    }
}

/**
 * One Modifier value is reused by all three rows. Each row gets an 8dp gap above it, which
 * separates it from the header or from the previous row.
 */
private val contentPadding: Modifier = Modifier
    .padding(top = 8.dp)
