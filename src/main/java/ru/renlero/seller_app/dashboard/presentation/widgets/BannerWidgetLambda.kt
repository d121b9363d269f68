/*
 * Holds a composable lambda that draws one BannerWidget with fixed sample text inside a Column.
 * The widget's actions go to the empty BannerWidgetItemLambda handler.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.dashboard.master.presentation.model.BannerSeverity

internal object BannerWidgetLambda {

  @JvmField
  val instance: @Composable () -> Unit = {
  
      Column {
      
        // Severity is fixed to ALERT, so only that banner variant is drawn.
        BannerWidget(
          id = "2",
          title = "title",
          messageText = "messageText",
          severity = BannerSeverity.ALERT,
          onAction = BannerWidgetItemLambda.instance,
        )
        
      }
      
  }
  
}
