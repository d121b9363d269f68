/*
 * Two composables draw a statistics banner placeholder, either the error widget or the loader
 * widget, only for the two aliased banner item types. Any other BannerItem draws nothing.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.seller.evdaLia.bannerCarousel.BannerItem
import ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets.StatisticsBannerErrorWidget
import ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets.StatisticsBannerLoaderWidget

import banners.PrimaryStatisticsBannerItem as BannerError
import banners.SecondaryStatisticsBannerItem as BannerLoader

@Composable
fun AlnoNorBannerError(
    modifier: Modifier,
    itemData: BannerItem,
    onAction: ((BannerItem) -> Unit)? = null
) {
    // Both aliased types take the same branch. onAction is passed on unchanged as the error
    // widget's onClick.
    when(itemData) {
        is BannerError,
        is BannerLoader -> {
            StatisticsBannerErrorWidget(modifier =  modifier, itemData = itemData, onClick = onAction)
        }
        else -> {}
    }
}

@Composable
fun AlnoNorBannerLoader(
    modifier: Modifier,
    itemData: BannerItem
) {
    when(itemData) {
        is BannerError,
        is BannerLoader -> {
            // itemData is used only for the type check. The loader widget gets just the modifier.
            StatisticsBannerLoaderWidget(modifier =  modifier)
        }
        else -> {}
    }
}
