/*
 * Draws the error state of a statistics banner inside BannerBodyWidget: an optional centred error
 * message above a refresh button, stacked and centred in a column that fills the banner body.
 * Pressing the button passes the same BannerItem back to the caller through onClick, so the caller
 * decides what to reload.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ru.renlero.seller.evdaLia.bannerCarousel.BannerItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative
import ru.renlero.uikit.widgets.SpacerExtended

@Composable
fun StatisticsBannerErrorWidget(
    modifier: Modifier = Modifier,
    itemData: BannerItem,
    onClick: ((BannerItem) -> Unit)? = null,
) {
    BannerBodyWidget(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // When errorText is null, both the message and its 16-unit gap are skipped, and only
            // the button stays centred.
            itemData.errorText?.let {
                Text(
                    text = it.resolveCompose(),
                    color = OzonTheme.colors.ozTextPrimary,
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.bodyM
                )

                SpacerExtended(height = 16)
            }
            AppButtonNegative(
                text = stringResource(R.string.error_refresh_label),
                textColor = OzonTheme.colors.ozTextAction,
                backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                onClick = {
                    onClick?.invoke(itemData)
                },
            )
        }
    }
}
