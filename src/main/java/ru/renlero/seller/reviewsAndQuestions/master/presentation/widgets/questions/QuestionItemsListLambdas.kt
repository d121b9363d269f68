/*
 * Holds two shared composable lambdas, each drawing QuestionItemsList with an action handler that
 * does nothing. lambda1 takes its whole view state from b_2.n(), while lambda2 builds its state
 * field by field.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import app.domain.model.QuestionsCounterVO
import kotlinx.coroutines.sync.CommonHelpers
import pagination.ComposePaginationState
import pagination.PaginationItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState

class `ComposableSingletons$QuestionItemsListKt` {
  companion object {
    @JvmField
    val lambda1 = composableLambdaInstance(
      key = 30759977,
      tracked = false
    ) @Composable {
      QuestionItemsList(
        viewState = b_2.n(),
        onAction = {},
      )
    }

    @JvmField
    val lambda2 = composableLambdaInstance(
      key = -1373661085,
      tracked = false
    ) @Composable {
      // The pagination items are one loaded Item from b_2.m() followed by a LoadingItem, so the
      // list shows a question row and then a loading entry, with a non-empty search query.
      QuestionItemsList(
        viewState = QuestionsViewState(
          paginationState = ComposePaginationState(
            items = CoreHelpers.toList(
              arrayOf(
                PaginationItem.Item(b_2.m()),
                PaginationItem.LoadingItem()
              )
            )
          ),
          searchQuery = "Чемодан",
          counter = QuestionsCounterVO(50, 33, 13, 4)
        ),
        onAction = {},
      )
    }
  }
}
