/*
 * Draws a banner item as one image loaded from its drawable resource id, at a fixed height taken
 * from a dimension resource.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

import ru.renlero.seller.evdaLia.bannerCarousel.SimpleImageBannerItem
import ru.renlero.seller_app.R

@Composable
fun SimpleImageBannerWidget(
    modifier: Modifier = Modifier,
    itemData: SimpleImageBannerItem,
) {
    // FillHeight scales the image to the fixed height and lets its width follow the aspect ratio.
    // The height is appended after the caller's modifier.
    Image(
        painter = painterResource(id = itemData.imageRes),
        contentDescription = null,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.adv_campaign_metrics_banner_height)),
        contentScale = ContentScale.FillHeight,
    )
}
