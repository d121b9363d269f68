/*
 * Holds one shared composable lambda that renders SalesStatisticsBannerWidget with the sample
 * statistics banner from StatisticsBannerSamples.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import samples.StatisticsBannerSamples

object ComposableSingletonsSalesStatisticsBannerWidgetKt {

  @JvmField
  val lambda_1: @Composable () -> Unit = {
    SalesStatisticsBannerWidget(itemData = StatisticsBannerSamples.statisticsBanner)
  }
}
