/*
 * Draws the info icon tinted with the theme's primary text color.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.uikit.theme.OzonTheme

internal val infoIcon: @Composable () -> Unit = {
    Icon(painterResource(ru.renlero.seller_app.R.drawable.ic_m_info), contentDescription = null, tint = OzonTheme.colors.ozTextPrimary)
}
