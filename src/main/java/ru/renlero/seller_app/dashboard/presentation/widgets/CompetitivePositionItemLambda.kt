/*
 * Holds a shared action handler for the competitive position widget that discards every action.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction

internal object CompetitivePositionItemLambda {
  @JvmField
  val instance: (DashboardAction) -> Unit = {
    
  }
  
}
