/*
 * Holds two shared composable lambdas: an empty one, and one that renders BannerBodyWidget with
 * the empty one as its content.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable

object ComposableSingletonsBannerBodyWidgetKt {

  @JvmField
  val lambda_1: @Composable () -> Unit = {}

  @JvmField
  val lambda_2: @Composable () -> Unit = {
    BannerBodyWidget(content = lambda_1)
  }
}
