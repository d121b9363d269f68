/*
 * Holds one stored composable lambda that draws ProductInfoHeader with fixed literal arguments,
 * passing an empty string as the third.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsProductInfoHeaderKt {

    val `lambda-1`: @Composable () -> Unit = {
        ProductInfoHeader(
            "Смартфон ZTE Blade V10 Vita 3/64GB, синий",
            "PH10850",
            "",
            "PH",
        )
    }
}
