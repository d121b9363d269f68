/*
 * Holds a composable lambda that draws one CompetitivePositionWidget inside a Column from a fixed
 * CompetitivePositionItem. The widget's actions go to the empty CompetitivePositionItemLambda
 * handler.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import competitiveposition.CompetitivePositionItem
import ru.renlero.seller_app.dashboard.competitivePosition.presentation.model.CompetitivePositionRateStatus

internal object CompetitivePositionWidgetLambda {

  @JvmField
  val instance: @Composable () -> Unit = {
  
      Column {
      
        // The sample item has place 22 and the BOTTOM rating status, so the widget is drawn only
        // in that rating state.
        CompetitivePositionWidget(
          item = CompetitivePositionItem(
            id = "1",
            place = 22,
            rating = CompetitivePositionRateStatus.BOTTOM,
            category = "category"
          ),
          onAction = CompetitivePositionItemLambda.instance,
        )
        
      }
      
  }
  
}
