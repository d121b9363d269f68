/*
 * Holds one shared composable lambda that renders StatisticsBannerErrorWidget with the sample
 * error banner and a retry callback that does nothing.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import samples.StatisticsBannerSamples

object ComposableSingletonsStatisticsBannerErrorWidgetKt {

  @JvmField
  val lambda_1: @Composable () -> Unit = {
    StatisticsBannerErrorWidget(
        banner = StatisticsBannerSamples.errorBanner,
        onRetryClick = {})
  }
}
