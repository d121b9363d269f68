/*
 * Holds a composable lambda showing PromoProductsShimmer with a count of 10.
 */
package ru.renlero.seller_app.core.ui.compose.widget.promos

import androidx.compose.runtime.Composable

internal val promoProductsLoadingWidgetLambda: @Composable () -> Unit = {
    PromoProductsShimmer(10)
}
