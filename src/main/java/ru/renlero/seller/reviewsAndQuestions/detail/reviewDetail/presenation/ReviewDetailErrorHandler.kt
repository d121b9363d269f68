/*
 * Handles uncaught coroutine failures on the review detail screen by logging each under logTag
 * through logAndUnwrapException and then calling onAnswerSendFailed on the given view model.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class ReviewDetailErrorHandler(
    private val logTag: String,
    private val viewModel: ReviewDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(logTag, exception)
        // This runs for every exception type, after logging.
        viewModel.onAnswerSendFailed()
    }
}
