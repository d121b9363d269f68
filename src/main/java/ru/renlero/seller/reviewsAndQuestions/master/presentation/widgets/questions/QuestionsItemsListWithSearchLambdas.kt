package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.sync.CommonHelpers

class `ComposableSingletons$QuestionsItemsListWithSearchKt` {
  companion object {
    /**
     * Shared, untracked instance that draws the list with search from the state returned by
     * CommonHelpers.questionsPreviewState().
     */
    @JvmField
    val lambda1 = composableLambdaInstance(
      key = -1336051258,
      tracked = false
    ) @Composable {
      QuestionsItemsListWithSearch(
        viewState = CommonHelpers.questionsPreviewState(),
        onAction = {},
      )
    }
  }
}
