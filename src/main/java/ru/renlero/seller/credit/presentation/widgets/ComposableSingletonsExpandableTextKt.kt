/*
 * Holds two standalone composable lambdas: one draws a chevron-down icon tinted with the theme's
 * primary text color, the other shows ExpandableText with a fixed question and answer.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

internal val expandableTextLambda1: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_m_chevron_down),
        null,
        modifier = AppUtils.paddingAll(Modifier, 6),
        tint = OzonTheme.colors.ozTextPrimary,
    )
}

internal val expandableTextLambda2: @Composable () -> Unit = {
    ExpandableText(
        question = "Что такое Деньги до продаж?",
        answer = "Это услуга, с помощью которой FBO-продавцы Shopville могут получить деньги ещё до реализации товара",
        null,
    )
}
