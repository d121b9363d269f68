/*
 * Draws the loading state of a statistics banner. It fills BannerBodyWidget, sized by the caller's
 * modifier, with the content of ComposableSingletonsStatisticsBannerLoaderWidgetKt.lambda_2.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StatisticsBannerLoaderWidget(
    modifier: Modifier = Modifier,
) {
    BannerBodyWidget(
        modifier = modifier,
    ) {
        ComposableSingletonsStatisticsBannerLoaderWidgetKt.lambda_2()
    }
}
