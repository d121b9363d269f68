/*
 * Composable content that draws the ic_m_circle_question drawable as an Icon tinted with the
 * theme's primary text colour. The null contentDescription gives it no accessibility label.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

internal val CircleQuestionIconLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_m_circle_question), contentDescription = null, tint = OzonTheme.colors.ozTextPrimary)
}
