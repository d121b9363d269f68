/*
 * Holds a shared action handler for the scrollable dashboard content that ignores all actions.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction

internal object DashboardScrollableItemLambda {
  @JvmField
  val instance: (DashboardAction) -> Unit = {
    
  }
  
}
