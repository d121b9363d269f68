/*
 * Holds a shared action handler for the dashboard screen that discards every action it gets.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction

internal object DashboardsScreenItemLambda {
  @JvmField
  val instance: (DashboardAction) -> Unit = {
    
  }
  
}
