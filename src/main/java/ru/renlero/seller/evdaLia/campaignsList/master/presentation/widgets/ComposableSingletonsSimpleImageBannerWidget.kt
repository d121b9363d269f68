/*
 * Holds one composable lambda, kept as a static JVM field, that renders SimpleImageBannerWidget
 * with a plain Modifier for a SimpleImageBannerItem built with its default constructor values.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.evdaLia.bannerCarousel.SimpleImageBannerItem

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$SimpleImageBannerWidgetKt` {
  companion object {
    @JvmField
    val simpleImageBannerContent: @Composable () -> Unit = @Composable {
        SimpleImageBannerWidget(
          modifier = Modifier,
          itemData = SimpleImageBannerItem()
        )
    }
  }
}
