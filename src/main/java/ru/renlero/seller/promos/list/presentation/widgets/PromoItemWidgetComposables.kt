/*
 * Holds preview lambdas that render PromoItemWidget with participating, ended and available sample
 * promos, each with a no-op participate click.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.runtime.Composable
import app.promo2.PromoSamples
import uikit.linearGradientBrush

/**
 * No backgroundGradient is passed, so the widget's default background is used.
 */
internal val `PromoItemWidget with participating state`: @Composable () -> Unit = {
    PromoItemWidget(
        promoDetails = PromoSamples.participatingPromo,
        onParticipateClick = {},
    )
}

/**
 * Also leaves the background at the widget's default.
 */
internal val `PromoItemWidget ended state`: @Composable () -> Unit = {
    PromoItemWidget(
        promoDetails = PromoSamples.endedPromo,
        onParticipateClick = {},
    )
}

/**
 * Only this state builds and passes its own gradient brush.
 */
internal val `PromoItemWidget available state`: @Composable () -> Unit = {
    val brush = linearGradientBrush(
        *ShimmerGradientPalettes.zipColorsWithStops(
            ShimmerGradientPalettes.deepBlueGradientColors
        )
    )
    PromoItemWidget(
        promoDetails = PromoSamples.availablePromo,
        onParticipateClick = {},
        backgroundGradient = brush,
    )
}
