/*
 * Keeps two reusable composable lambdas as top-level values: one shows the promotion info screen
 * and one draws the close icon.
 */
package ru.renlero.seller.evdaLia.promotionInfo

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

/**
 * The action handler is empty, so any action raised by this screen instance is dropped.
 */
internal val promotionInfoBottomSheet: @Composable () -> Unit = {
    PromotionInfoScreen(
        onAction = { }
    )
}

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_close),
        contentDescription = null
    )
}
