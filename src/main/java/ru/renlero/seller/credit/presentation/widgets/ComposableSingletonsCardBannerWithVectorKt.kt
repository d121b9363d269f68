/*
 * Pairs two composable lambdas for CardBannerWithVector: one draws the card from fixed drawable
 * and string resources, the other places it as the only item of a LazyColumn.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.renlero.seller_app.R

internal val cardBannerWithVectorLambda1: @Composable LazyItemScope.() -> Unit = {
    CardBannerWithVector(
        imageRes = R.drawable.ic_fast_delivery,
        titleRes = R.string.credit_our_advantages_money_tomorrow_title,
        bodyRes = R.string.credit_our_advantages_money_tomorrow_subtitle,
    )
}

internal val cardBannerWithVectorLambda2: @Composable () -> Unit = {
    LazyColumn {
        item {
            // The first lambda has a LazyItemScope receiver, so it can only be called inside an
            // item block like this.
            cardBannerWithVectorLambda1()
        }
    }
}
