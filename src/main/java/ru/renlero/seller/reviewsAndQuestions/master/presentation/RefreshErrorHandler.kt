/*
 * Handles a failed refresh. A network failure wins first. After that, loaded questions get a
 * side-effect message, and with no questions the screen returns to loading.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class RefreshErrorHandler(
    private val requestKey: String,
    private val viewModel: ReviewsAndQuestionsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val viewState = when {
            // The unwrap happens inside the first condition. Because of that, logging happens
            // exactly once, before the other branches are tried.
            logAndUnwrapException(requestKey, exception) is NetworkException -> {
                viewModel.state().withNetworkError()
            }
            // This looks at the questions paging only, whatever list was being refreshed.
            viewModel.questionFilterState.paging.items.isNotEmpty() -> {
                viewModel.viewState.withSideEffect(
                    message = UiText.ResourceText(R.string.review_load_error),
                )
            }
            else -> {
                viewModel.viewState.withLoading()
            }
        }

        viewModel.setViewState(
            viewState,
        )
    }
}
