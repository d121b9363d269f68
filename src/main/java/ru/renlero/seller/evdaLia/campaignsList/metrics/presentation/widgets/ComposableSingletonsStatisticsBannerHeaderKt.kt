/*
 * Holds one shared composable lambda that renders StatisticsBannerHeader with the literal strings
 * "title" and "period".
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable

object ComposableSingletonsStatisticsBannerHeaderKt {

  @JvmField
  val lambda_1: @Composable () -> Unit = {
    StatisticsBannerHeader(title = "title", statPeriod = "period")
  }
}
