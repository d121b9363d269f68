/*
 * Coroutine exception handler that logs and unwraps the failure under requestKey. A
 * NetworkException leaves viewState as it is. Any other error writes a state with the review
 * counter and badge counter cleared to null.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class QuestionsLoadErrorHandler(
    private val requestKey: String,
    private val viewModel: ReviewsAndQuestionsViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val e = logAndUnwrapException(requestKey, exception)
        if (e is NetworkException) return
        viewModel.viewState = viewModel.currentState.withReviewCounter(counter = null, badgeCounter = null)
    }
}
