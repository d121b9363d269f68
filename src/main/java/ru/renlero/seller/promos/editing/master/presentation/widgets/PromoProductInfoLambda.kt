/*
 * Renders one PromoProductInfo label and value pair from fixed text.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.runtime.Composable

val promoProductInfoLambda: @Composable () -> Unit = {
    PromoProductInfo(
        text = "Цена до скидки",
        value = "875 ₽",
    )
}
