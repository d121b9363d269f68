/*
 * Holds a composable lambda that draws DashboardScrollableContent with DashboardContentParams(0),
 * no test scroll state and no forced scroll reset. Its actions go to
 * DashboardScrollableItemLambda.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.dashboard.master.presentation.DashboardContentParams

internal object DashboardScrollableContentLambda {

  @JvmField
  val instance: @Composable () -> Unit = { ->
    DashboardScrollableContent(
      params = DashboardContentParams(0),
      onAction = DashboardScrollableItemLambda.instance,
      scrollStateForTest = null,
      forceResetScrollState = false,
    )
    
  }
  
}
