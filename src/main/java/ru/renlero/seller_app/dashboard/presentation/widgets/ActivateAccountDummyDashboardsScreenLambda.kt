/*
 * Holds one composable lambda that draws ActivateAccountDummyDashboardScreen and passes it the
 * empty action handler from ActivateAccountDummyDashboardsItemLambda.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.runtime.Composable

internal object ActivateAccountDummyDashboardsScreenLambda {

  @JvmField
  val instance: @Composable () -> Unit = { ->
    ActivateAccountDummyDashboardScreen(
      onAction = ActivateAccountDummyDashboardsItemLambda.instance
    )
    
  }
  
}
