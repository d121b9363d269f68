/*
 * Holds a composable lambda drawing PromoTimeWidget with a drawable icon and a fixed Russian title
 * and text. Both are literal strings, not string resources.
 */
package ru.renlero.seller_app.core.ui.compose.widget.promos

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

internal val promoTimeWidgetLambda: @Composable () -> Unit = {
    PromoTimeWidget(
        painter = painterResource(R.drawable.ic_m_pdp_link),
        title = "Редактирование списка товаров",
        text = "Список товаров можно редактировать до 1 сентября 2022, 23:59:59 (МСК)",
    )
}
