/*
 * Handles a failed question page load by choosing one of four view-state outcomes, checked in
 * order. A network failure on page 1 turns into the refreshing state. With a trailing placeholder,
 * the paginator adds an error row holding the failed-pagination text. If items already exist, they
 * are kept, the progress flags are cleared and a snackbar offers ReloadQuestions. With nothing
 * loaded, the screen returns to the loading state.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class QuestionsPaginationErrorHandler(
    private val requestKey: String,
    private val resetList: Boolean,
    private val viewModel: ReviewsAndQuestionsViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val e = logAndUnwrapException(requestKey, exception)
        // This matches the success event that fetchQuestionList sends for a reset load, so a reset
        // attempt is reported either way.
        if (resetList) viewModel.sendQuestionsFilterAnalytics(isSuccess = false)
        viewModel.questionFilterState.paginationState.let { paginationState ->
            viewModel.viewState = if (e is NetworkException && paginationState.pageIndex == 1) {
                viewModel.viewState.withRefreshing()
            } else if (viewModel.questionsPaginator.hasTrailingPlaceholder(paginationState)) {
                val errorText = UiText.ResourceText(R.string.reviews_and_questions_failed_pagination)
                val paginationState = viewModel.questionsPaginator.addError(
                    paginationState = viewModel.questionFilterState.paginationState,
                    errorMessage =  errorText
                )
                viewModel.viewState.withQuestionsPagination(paginationState)
            } else if (paginationState.items.isNotEmpty()) {
                val state = viewModel.viewState
                val errorText = UiText.ResourceText(
                    R.string.reviews_and_questions_failed_pagination
                )
                // Keep the loaded questions, reset the progress flags and offer a retry
                state.copy(
                    questionsViewState = state.questionsViewState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isSearching = false
                    ),
                    messages = mutableStateListOf(SnackbarMessage(errorText, null, ReviewsAction.ReloadQuestions))
                )
            } else {
                viewModel.viewState.withLoading()
            }
        }
    }
}
