/*
 * Holds one shared composable lambda that draws QuestionsFiltersField with status NEW, a count of
 * 2 and an action handler that does nothing.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO

class `ComposableSingletons$QuestionsFiltersFieldKt` {
  companion object {
    @JvmField
    val lambda1 = composableLambdaInstance(
      key = -1673651852,
      tracked = false
    ) @Composable {
      // The Row gives the field a horizontal parent layout to sit in.
      Row {
        QuestionsFiltersField(
          status = QuestionStatusVO.NEW,
          count = 2,
          onAction = {},
        )
      }
    }
  }
}
