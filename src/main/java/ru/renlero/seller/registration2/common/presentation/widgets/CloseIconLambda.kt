/*
 * Composable close-cross icon for reuse as slot content, tinted with the theme's primary text
 * color.
 */
package ru.renlero.seller.registration2.common.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The content description is null, so accessibility services treat the icon as decorative.
 */
internal val closeIconLambda: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_m_cross),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextPrimary
    )
}
