/*
 * Coroutine exception handler for a failed review status change. It logs the failure under
 * requestKey and reports the review's uuid through AppUtils.logReviewReadFailure with the shared
 * Analytics instance. It then shows the change-status error text as a review side effect in
 * viewState.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ReviewStatusErrorHandler(
    private val requestKey: String,
    private val uuid: String,
    private val viewModel: ReviewsAndQuestionsViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(requestKey, exception)
        AppUtils.logReviewReadFailure(Analytics.instance, uuid)
        viewModel.viewState = viewModel.currentState.withReviewSideEffect(
            UiText.ResourceText(R.string.review_error_change_status)
        )
    }
}
