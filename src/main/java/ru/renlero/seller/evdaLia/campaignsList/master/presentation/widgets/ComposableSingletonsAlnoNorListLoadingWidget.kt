/*
 * Holds three composable lambdas for the campaigns list's loading placeholders, each kept as a
 * static JVM field in a companion object. Two of them are ColumnScope extensions that take a
 * Modifier and a Brush. They ignore the Modifier and hand the Brush to every skeleton, so all
 * placeholders share one shimmer fill. One stacks banner, search and two item skeletons above a
 * bar pinned to the bottom, the other draws six item skeletons, and the third just shows
 * EvdaLiaShimmer.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.ColumnScope
import ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common.SquareItemSkeleton
import ru.renlero.uikit.widgets.VerticalSpacer

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$AlnoNorListLoadingWidgetKt` {
  companion object {
    @JvmField
    val shimmerWithBannersContent: @Composable ColumnScope.(Modifier, Brush) -> Unit = @Composable { _: Modifier, brush: Brush ->
        Box(
          modifier = Modifier.fillMaxSize().padding(top = 16.dp)
        ) {
            Column(
              modifier = Modifier
            ) {
                CarouselBannersSkeleton(brush = brush)
                EvdaLiaSearchWidgetSkeleton(brush = brush)
                VerticalSpacer(14)
                // Two item placeholders follow the banner and search placeholders, each an
                // EvdaLiaSkeleton followed by a size-8 square skeleton.
                repeat(2) { _: Int ->
                    EvdaLiaSkeleton(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), brush = brush)
                    SquareItemSkeleton(brush = brush, size = 8)
                }
                VerticalSpacer(64)
            }
            // This bar is drawn after the Column inside the same Box, so it sits on top of the
            // Column, pinned to the bottom centre with 16 dp side and bottom padding.
            SquareItemSkeleton(
              modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
              brush = brush,
              size = 48,
              width = 340.dp,
              height = 10.dp
            )
        }
    }

    @JvmField
    val shimmerListContent: @Composable ColumnScope.(Modifier, Brush) -> Unit = @Composable { _: Modifier, brush: Brush ->
        Box(
          modifier = Modifier.fillMaxSize().padding(top = 16.dp)
        ) {
            Column(
              modifier = Modifier
            ) {
                // Six item rows, with no banner, search or bottom-bar placeholders, unlike
                // shimmerWithBannersContent.
                repeat(6) { _: Int ->
                    EvdaLiaSkeleton(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), brush = brush)
                    SquareItemSkeleton(brush = brush, size = 8)
                }
            }
        }
    }

    @JvmField
    val shimmerContent: @Composable () -> Unit = @Composable {
        EvdaLiaShimmer()
    }
  }
}
