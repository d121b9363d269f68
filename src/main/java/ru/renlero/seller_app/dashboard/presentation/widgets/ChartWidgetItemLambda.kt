/*
 * Holds a shared chart widget action handler that does nothing with any action.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction

internal object ChartWidgetItemLambda {
  @JvmField
  val instance: (DashboardAction) -> Unit = {
    
  }
  
}
