/*
 * Holds the composable lambdas that the scrollable campaigns content uses for its empty state and
 * its banners, plus one that renders EvdaLiaScrollableContent from the sample state. The banner
 * lambdas take a Modifier, a BannerItem and, where a retry is possible, an onEvent callback. The
 * lambda for a loaded banner picks a widget by the item's type, while the loading and error
 * lambdas ignore the type. A retry from any error banner reaches the caller as
 * EvdaLiaListEvent.OnRefreshBannerClick, wrapping the value the error widget passes back.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.bannerCarousel.BannerItem
import ru.renlero.seller.evdaLia.bannerCarousel.SimpleImageBannerItem
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.CampaignsListPreviewData
import ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets.CommonStatisticsBannerWidget
import ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets.SalesStatisticsBannerWidget
import banners.PrimaryStatisticsBannerItem as CommonStatisticsBannerItem
import banners.SecondaryStatisticsBannerItem as SalesStatisticsBannerItem

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$EvdaLiaScrollableContentKt` {
  companion object {
    @JvmField
    val emptyItem: @Composable LazyItemScope.() -> Unit = @Composable {
        EvdaLiaListEmptyWidget(
          modifier = Modifier.height(height = 370.dp).fillMaxWidth()
        )
    }

    /**
     * A statistics item whose statistics are still null is drawn as an error banner with a retry,
     * not as a statistics widget. For example, a SalesStatisticsBannerItem with statistics == null
     * renders AlnoNorBannerError. A BannerItem of any other type draws nothing.
     */
    @JvmField
    val bannerContent: @Composable (modifier: Modifier, bannerItem: BannerItem, onEvent: (EvdaLiaListEvent) -> Unit) -> Unit = @Composable { modifier: Modifier, bannerItem: BannerItem, onEvent: (EvdaLiaListEvent) -> Unit ->
        when (bannerItem) {
            is SimpleImageBannerItem -> SimpleImageBannerWidget(
                modifier = modifier,
                itemData = bannerItem,
            )

            is CommonStatisticsBannerItem -> {
                // The property is read into a local so the null check smart-casts it to a non-null
                // value for the widget call.
                val statistics = bannerItem.statistics
                if (statistics != null) {
                    CommonStatisticsBannerWidget(modifier, statistics)
                } else {
                    AlnoNorBannerError(
                        modifier = modifier,
                        itemData = bannerItem,
                        onAction = { onEvent(EvdaLiaListEvent.OnRefreshBannerClick(it)) }
                    )
                }
            }
            is SalesStatisticsBannerItem -> {
                val statistics = bannerItem.statistics
                if (statistics != null) {
                    SalesStatisticsBannerWidget(modifier, statistics)
                } else {
                    AlnoNorBannerError(
                        modifier = modifier,
                        itemData = bannerItem,
                        onAction = { onEvent(EvdaLiaListEvent.OnRefreshBannerClick(it)) }
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows the loader for any item type.
     */
    @JvmField
    val bannerLoadingContent: @Composable (modifier: Modifier, bannerItem: BannerItem) -> Unit = @Composable { modifier: Modifier, bannerItem: BannerItem ->
        AlnoNorBannerLoader(modifier = modifier, itemData = bannerItem)
    }

    /**
     * Unlike bannerContent, this does not check the item's type or statistics and always shows the
     * error banner.
     */
    @JvmField
    val bannerErrorContent: @Composable (modifier: Modifier, bannerItem: BannerItem, onEvent: (EvdaLiaListEvent) -> Unit) -> Unit = @Composable { modifier: Modifier, bannerItem: BannerItem, onEvent: (EvdaLiaListEvent) -> Unit ->
        AlnoNorBannerError(
          modifier = modifier,
          itemData = bannerItem,
          onAction = { onEvent(EvdaLiaListEvent.OnRefreshBannerClick(it)) }
        )
    }

    @JvmField
    val scrollableContent: @Composable () -> Unit = @Composable {
        EvdaLiaScrollableContent(
          modifier = Modifier,
          state = CampaignsListPreviewData.sampleState,
          onAction = {
          }
        )
    }
  }
}
