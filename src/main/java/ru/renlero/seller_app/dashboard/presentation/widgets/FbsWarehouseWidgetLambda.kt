/*
 * Holds a composable lambda that draws one FbsWarehouseWidget inside a Column from fixed sample
 * data. The data uses the same WarehouseCounts values as the Fbo sample plus an FbsSummaryModel.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import warehouse.FbsSummaryModel
import warehouse.WarehouseCounts

internal object FbsWarehouseWidgetLambda {

  @JvmField
  val instance: @Composable () -> Unit = {
  
      Column {
      
        FbsWarehouseWidget(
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
          fbsSummary = FbsSummaryModel(
            awaitingPackaging = "awaitingPackagingToday",
            awaitingDeliver = "awaitingDeliverToday",
            arbitration = "arbitration"
          ),
        )
        
      }
      
  }
  
}
