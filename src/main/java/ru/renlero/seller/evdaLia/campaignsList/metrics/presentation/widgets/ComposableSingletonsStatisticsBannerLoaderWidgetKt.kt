/*
 * Builds the shimmer skeleton shown while the statistics banner loads. lambda_2 takes three colors
 * from the theme and passes them, together with lambda_1 as content, to ShimmerWithConstraints.
 * The content type shows that ShimmerWithConstraints calls lambda_1 with a Modifier and a brush
 * state. lambda_1 then paints every bar with that brush state. lambda_3 renders
 * StatisticsBannerLoaderWidget on its own.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerBox
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerFixedWidthBox
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerWithConstraints
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

object ComposableSingletonsStatisticsBannerLoaderWidgetKt {

  // Shimmer placeholder: a title line followed by three rows of two values
  @JvmField
  val lambda_1: @Composable BoxWithConstraintsScope.(Modifier, State<Brush>) -> Unit = { _, brush ->
    Column {
      // The Modifier argument is ignored, and every box receives the same brush state object.
      ShimmerFixedWidthBox(50.dp, 8.dp, 0.dp, brush)
      columnSpacerHeight(16.dp)
      // Each row fills the width and uses SpaceBetween, so its first bar sits at the left edge and
      // its second at the right, whatever the available width.
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically) {
        ShimmerFixedWidthBox(106.dp, 20.dp, 8.dp, brush)
        ShimmerFixedWidthBox(57.dp, 20.dp, 8.dp, brush)
      }
      columnSpacerHeight(8.dp)
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically) {
        ShimmerFixedWidthBox(171.dp, 20.dp, 8.dp, brush)
        ShimmerFixedWidthBox(31.dp, 20.dp, 8.dp, brush)
      }
      columnSpacerHeight(8.dp)
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically) {
        ShimmerFixedWidthBox(68.dp, 20.dp, 8.dp, brush)
        ShimmerFixedWidthBox(37.dp, 20.dp, 8.dp, brush)
      }
    }
  }

  /**
   * The list uses the same theme color at both ends, with a different one in the middle.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit = {
    val colors = listOf(
        OzonTheme.colors.ozParandja,
        OzonTheme.colors.ozTextPrimaryNegative,
        OzonTheme.colors.ozParandja)
    ShimmerWithConstraints(colors = colors, content = lambda_1)
  }

  /**
   * Calls StatisticsBannerLoaderWidget with its default arguments.
   */
  @JvmField
  val lambda_3: @Composable () -> Unit = {
    StatisticsBannerLoaderWidget()
  }
}
