/*
 * Holds a composable lambda that draws the settings drawable as an Icon tinted with the theme's
 * primary text color.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

internal object DashboardsScreenIconLambda {

  @JvmField
  val instance: @Composable () -> Unit = {
  
      val ozTextPrimary = OzonTheme.colors.ozTextPrimary
  
      Icon(
        painter = painterResource(id = R.drawable.ic_m_settings),
        contentDescription = null,
        tint = ozTextPrimary,
      )
    
  }
  
}
