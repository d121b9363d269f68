/*
 * Holds a composable lambda that draws one ChartWidget inside a Column. It passes
 * ChartViewState.Content.Default as the title argument and the empty ChartWidgetItemLambda
 * handler.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.dashboard.master.presentation.view.ChartViewState

internal object ChartWidgetLambda {

  @JvmField
  val instance: @Composable () -> Unit = {
  
      Column {
      
        ChartWidget(
          title = ChartViewState.Content.Default,
          onAction = ChartWidgetItemLambda.instance,
        )
        
      }
      
  }
  
}
