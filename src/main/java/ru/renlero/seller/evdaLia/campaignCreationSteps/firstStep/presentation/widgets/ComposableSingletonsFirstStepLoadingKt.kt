/*
 * Holds two composable lambdas for the first step's loading state. skeletonContent draws a fixed
 * column of SquareItemSkeleton placeholders and a separate bottom placeholder, all painted with
 * the Brush it receives. loadingPreview draws FirstStepLoading with no arguments.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common.SquareItemSkeleton
import ru.renlero.uikit.widgets.ColumnSpacerHeight
import ru.renlero.uikit.widgets.RowSpacerWidth

internal object ComposableSingletonsFirstStepLoadingKt {
  // Shimmer content: skeleton placeholders of the first step, the modifier argument is not used
  public val skeletonContent: @[Composable] ColumnScope.(Modifier, Brush) -> Unit = { _, brush ->
    Box(modifier = Modifier.fillMaxSize().padding(top = 16.dp)) {
      // Stacks the placeholders top to bottom. The Box's 16dp top padding is the only space above
      // the first item.
      Column {
        // Except for the 8dp item and the two Row items, every placeholder gets its own 16dp
        // horizontal padding, so the rows line up with one shared side margin.
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 48.dp,
          cornerRadius = 6.dp
        )
        // Between the 48dp placeholders the gap is a steady 12dp, and the smaller items nearby use
        // their own gaps.
        ColumnSpacerHeight(12.dp)
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 48.dp,
          cornerRadius = 6.dp
        )
        ColumnSpacerHeight(16.dp)
        // Unlike the other placeholders, this one has no modifier, padding or cornerRadius, so
        // SquareItemSkeleton's defaults decide its shape and position.
        SquareItemSkeleton(
          skeletonBrush = brush,
          size = 8.dp
        )
        ColumnSpacerHeight(8.dp)
        // Together with the 18dp-high, 292dp-wide item two steps below, this forms a short and a
        // long bar, spaced only 4dp apart.
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 26.dp,
          width = 75.dp,
          cornerRadius = 6.dp
        )
        ColumnSpacerHeight(4.dp)
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 18.dp,
          width = 292.dp,
          cornerRadius = 6.dp
        )
        ColumnSpacerHeight(12.dp)
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 48.dp,
          cornerRadius = 6.dp
        )
        ColumnSpacerHeight(12.dp)
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 48.dp,
          cornerRadius = 6.dp
        )
        ColumnSpacerHeight(12.dp)
        // The Row takes the 16dp side padding itself, so its two children split the width that is
        // left. For example, in a 360dp-wide Box that is 360 - 32 = 328dp, then minus the 12dp
        // spacer gives 316dp, so each child is 158dp wide.
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
          // weight(1f, true) gives both children equal shares and makes each fill its share.
          // Changing one weight would make the split uneven.
          SquareItemSkeleton(
            modifier = Modifier.weight(1f, true),
            skeletonBrush = brush,
            size = 48.dp,
            cornerRadius = 6.dp
          )
          RowSpacerWidth(12.dp)
          SquareItemSkeleton(
            modifier = Modifier.weight(1f, true),
            skeletonBrush = brush,
            size = 48.dp,
            cornerRadius = 6.dp
          )
        }
        ColumnSpacerHeight(12.dp)
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 48.dp,
          cornerRadius = 6.dp
        )
        ColumnSpacerHeight(12.dp)
        SquareItemSkeleton(
          modifier = Modifier.padding(horizontal = 16.dp),
          skeletonBrush = brush,
          size = 48.dp,
          cornerRadius = 6.dp
        )
      }
      // This placeholder is a child of the Box, not of the Column. BottomCenter pins it to the
      // bottom edge of the full-size Box, above a 16dp bottom margin. If the Column grows tall
      // enough, the two overlap instead of stacking.
      SquareItemSkeleton(
        modifier = Modifier
          .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
          .align(Alignment.BottomCenter),
        skeletonBrush = brush,
        size = 48.dp,
        cornerRadius = 6.dp
      )
    }
  }

  /**
   * Passes no arguments, so FirstStepLoading is drawn entirely from its default parameters.
   */
  public val loadingPreview: @[Composable] () -> Unit = { -> 
    FirstStepLoading()
  }
}
