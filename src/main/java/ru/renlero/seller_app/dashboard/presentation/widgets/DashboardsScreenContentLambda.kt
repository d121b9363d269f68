/*
 * Holds a composable lambda that draws DashboardScreen from DashboardContentParams(0) and sends
 * its actions to the empty DashboardsScreenItemLambda handler.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.dashboard.master.presentation.DashboardContentParams

internal object DashboardsScreenContentLambda {

  @JvmField
  val instance: @Composable () -> Unit = { ->
    DashboardScreen(
      viewState = DashboardContentParams(0),
      onAction = DashboardsScreenItemLambda.instance,
    )
    
  }
  
}
