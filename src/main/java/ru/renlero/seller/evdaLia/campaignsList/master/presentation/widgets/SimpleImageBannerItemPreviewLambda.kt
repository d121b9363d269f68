/*
 * Previews SimpleImageBannerWidget inside the app theme with a sample SimpleImageBannerItem built
 * around a drawable resource. The widget reads only imageRes, so id and the default BaseClick do
 * not change what is drawn.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.evdaLia.bannerCarousel.BaseClick
import ru.renlero.seller.evdaLia.bannerCarousel.SimpleImageBannerItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun SimpleImageBannerItemPreview() {
    OzonTheme {
        SimpleImageBannerWidget(
            itemData = SimpleImageBannerItem(
                id = "",
                baseClick = BaseClick(),
                imageRes = R.drawable.img_adv_banner_payer_not_connected,
            )
        )
    }
}
