/*
 * Holds one shared composable lambda that renders StatisticsInfoRow with a bare Modifier and the
 * literal strings "text" and "value".
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsStatisticsInfoRowKt {

  @JvmField
  val lambda_1: @Composable () -> Unit = {
    StatisticsInfoRow(Modifier, "text", "value")
  }
}
