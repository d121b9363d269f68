/*
 * Holds one shared dashboard action handler whose body ignores every action it receives.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction

internal object ActivateAccountDummyDashboardsItemLambda {
  @JvmField
  val instance: (DashboardAction) -> Unit = {
    
  }
  
}
