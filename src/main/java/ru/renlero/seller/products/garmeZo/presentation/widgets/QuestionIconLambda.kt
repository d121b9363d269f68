/*
 * Holds a composable lambda that draws the circle-question drawable tinted with the primary text
 * color, with no content description for accessibility.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

internal val questionIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_m_circle_question),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextPrimary
    )
}
