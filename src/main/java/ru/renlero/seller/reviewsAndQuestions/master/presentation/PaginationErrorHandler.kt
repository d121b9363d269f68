/*
 * Handles a failed questions page load. It logs the exception and then builds the state from the
 * questions paging. A trailing placeholder becomes an inline error row, loaded items get a
 * message, and anything else falls back to loading.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class PaginationErrorHandler(
    private val requestKey: String,
    private val viewModel: ReviewsAndQuestionsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The unwrapped exception is not used here, because no case below depends on its type.
        logAndUnwrapException(requestKey, exception)

        val viewState = when {
            // This is checked first, so a failure with a placeholder in place always becomes an
            // inline pagination error. It is never a toast.
            viewModel.questionsPaginator.hasTrailingPlaceholder(viewModel.questionFilterState.paging) -> {
                viewModel.viewState.withQuestionsPagination(
                    viewModel.questionsPaginator.addError(
                        viewModel.questionFilterState.paging,
                        UiText.ResourceText(R.string.reviews_and_questions_failed_pagination),
                    ),
                )
            }
            viewModel.questionFilterState.paging.items.isNotEmpty() -> {
                viewModel.viewState.withSideEffect(
                    message = UiText.ResourceText(R.string.review_load_error),
                )
            }
            else -> {
                // There are no questions yet, so the screen goes back to its loading state and not
                // to an error.
                viewModel.viewState.withLoading()
            }
        }

        viewModel.setViewState(
            viewState,
        )
    }
}
