/*
 * Draws the ic_info_24 drawable as an Icon tinted with the theme's primary text colour, with no
 * content description, so accessibility services treat it as decorative.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

internal val InfoIconLambda: @Composable () -> Unit = {
  Icon(painterResource(R.drawable.ic_info_24), null, tint = OzonTheme.colors.ozTextPrimary)
}
