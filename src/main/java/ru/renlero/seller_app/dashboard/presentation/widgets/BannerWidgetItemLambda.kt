/*
 * Holds a shared action handler for the banner widget that ignores every action.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction

internal object BannerWidgetItemLambda {
  @JvmField
  val instance: (DashboardAction) -> Unit = {
    
  }
  
}
