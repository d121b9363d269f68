/*
 * Keeps two composable lambdas: the second builds a LazyColumn whose single item runs the first,
 * which draws a CardBanner from fixed resources.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.renlero.seller_app.R

internal val cardBannerLambda1: @Composable LazyItemScope.() -> Unit = {
    CardBanner(
        imageRes = 2131231041,
        title = R.string.credit_our_products_money_title,
        body = R.string.credit_our_products_money_subtitle,
    )
}

internal val cardBannerLambda2: @Composable () -> Unit = {
    LazyColumn {
        item {
            cardBannerLambda1()
        }
    }
}
