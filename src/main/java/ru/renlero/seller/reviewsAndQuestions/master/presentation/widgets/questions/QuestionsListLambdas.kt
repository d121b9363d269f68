/*
 * Holds three shared composable lambdas that draw QuestionsList from the state returned by
 * CommonHelpers.questionsPreviewState(), each with an action handler that does nothing. The first
 * uses that state unchanged. The other two copy it and set one flag each, isEmpty or
 * isNoInternetError, so the list is drawn in its normal, empty and no-connection forms.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.sync.CommonHelpers

class `ComposableSingletons$QuestionsListKt` {
  companion object {
    @JvmField
    val lambda1 = composableLambdaInstance(
      key = 1166120212,
      tracked = false
    ) @Composable {
      QuestionsList(
        viewState = CommonHelpers.questionsPreviewState(),
        onAction = {},
      )
    }

    @JvmField
    val lambda2 = composableLambdaInstance(
      key = -1259585695,
      tracked = false
    ) @Composable {
      QuestionsList(
        viewState = CommonHelpers.questionsPreviewState().copy(
          isEmpty = true
        ),
        onAction = {},
      )
    }

    /**
     * copy changes only isNoInternetError. Every other field keeps the value returned by CommonHelpers.questionsPreviewState().
     */
    @JvmField
    val lambda3 = composableLambdaInstance(
      key = 69327681,
      tracked = false
    ) @Composable {
      QuestionsList(
        viewState = CommonHelpers.questionsPreviewState().copy(
          isNoInternetError = true
        ),
        onAction = {},
      )
    }
  }
}
