/*
 * Acts as a coroutine exception handler that logs a failure and maps it onto the questions tab
 * state. The failure is shown inline when the list ends in a placeholder, as a message when items
 * are already loaded, and otherwise through the full-tab state. It reads the list from
 * questionFilterState and writes the result back to viewModel.viewState.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import app.core.time.UiText
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ReviewsExceptionHandler(
  private val tag: String,
  private val viewModel: ReviewsAndQuestionsViewModel,
) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
  CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    logAndUnwrapException(tag, exception)
    val updatedViewState = when {
      // when last item was placeholder when error occurred
      viewModel.questionsPaginationReducer.hasTrailingPlaceholder(viewModel.questionFilterState.paginationState) -> {
        val items = viewModel.questionsPaginationReducer.addError(
          viewModel.questionFilterState.paginationState,
          UiText.ResourceText(resourceId = R.string.reviews_and_questions_failed_pagination)
        )
        viewModel.viewState.withQuestionsPagination(items)
      }

      // At this point no placeholder was pending, so keeping the loaded items and adding a
      // one-shot message avoids wiping visible content.
      viewModel.questionFilterState.paginationState.items.isNotEmpty() -> {
        viewModel.viewState.withSideEffect(UiText.ResourceText(R.string.review_load_error))
      }

      else -> viewModel.viewState.withLoading()
    }
    viewModel.viewState = updatedViewState
  }
}
