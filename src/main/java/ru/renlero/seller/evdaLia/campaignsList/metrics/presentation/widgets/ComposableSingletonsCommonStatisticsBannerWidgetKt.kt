/*
 * Holds one shared composable lambda that renders CommonStatisticsBannerWidget with the sample
 * statistics banner from StatisticsBannerSamples.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import samples.StatisticsBannerSamples

object ComposableSingletonsCommonStatisticsBannerWidgetKt {

  @JvmField
  val lambda_1: @Composable () -> Unit = {
    CommonStatisticsBannerWidget(itemData = StatisticsBannerSamples.statisticsBanner)
  }
}
