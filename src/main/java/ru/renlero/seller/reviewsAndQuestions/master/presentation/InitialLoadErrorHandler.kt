/*
 * Handles a failed initial load: it logs and unwraps the exception, then writes one new state into
 * the view model. A NetworkException cause yields the network-error state.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class InitialLoadErrorHandler(
    private val requestKey: String,
    private val viewModel: ReviewsAndQuestionsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val isNetworkError = logAndUnwrapException(requestKey, exception) is NetworkException
        viewModel.setViewState(
            viewModel.state().let { state ->
                if (isNetworkError) {
                    state.withNetworkError()
                } else {
                    // Any other failure puts the screen back into its loading state instead of an
                    // error state.
                    state.withLoading()
                }
            },
        )
    }
}
