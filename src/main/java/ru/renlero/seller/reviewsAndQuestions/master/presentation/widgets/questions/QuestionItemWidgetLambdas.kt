/*
 * Holds one shared composable lambda that draws QuestionItemWidget with the question from
 * CommonHelpers.m(), an empty search query and a click handler that does nothing.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.sync.CommonHelpers

class `ComposableSingletons$QuestionItemWidgetKt` {
  companion object {
    @JvmField
    val lambda1 = composableLambdaInstance(
      key = 143627594,
      tracked = false
    ) @Composable {
      QuestionItemWidget(
        question = CommonHelpers.m(),
        searchQuery = "",
        onClick = {},
      )
    }
  }
}
