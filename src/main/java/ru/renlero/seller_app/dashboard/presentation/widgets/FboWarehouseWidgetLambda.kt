/*
 * Holds a composable lambda that draws one FboWarehouseWidget inside a Column from a fixed
 * WarehouseCounts sample.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import warehouse.WarehouseCounts

internal object FboWarehouseWidgetLambda {

  @JvmField
  val instance: @Composable () -> Unit = {
  
      Column {
      
        FboWarehouseWidget(
          counts = WarehouseCounts(
            awaitingPackagingAndDeliver = "awaitingPackagingAndDeliver",
            numAwaitingPackagingAndDeliver = 23,
            delivering = "delivering",
            numDelivering = 22,
            delivered = "delivered",
            numDelivered = 1,
            cancelled = "cancelled",
            numCancelled = 55,
            total = "total"
          ),
        )
        
      }
      
  }
  
}
