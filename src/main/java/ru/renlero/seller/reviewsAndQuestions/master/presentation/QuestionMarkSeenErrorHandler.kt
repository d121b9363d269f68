/*
 * Coroutine exception handler for marking a question as seen. It logs the failure under requestKey
 * and puts the mark-as-seen error text into viewState as a side effect. It then passes index and
 * the shared Analytics instance to AppUtils.J0.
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

class QuestionMarkSeenErrorHandler(
    private val requestKey: String,
    private val viewModel: ReviewsAndQuestionsViewModel,
    private val index: Int
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    /**
     * The exception is not rethrown, so these steps are the only outcome of the failure.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(requestKey, exception)
        viewModel.viewState = viewModel.currentState.withSideEffect(
            UiText.ResourceText(R.string.reviews_and_questions_question_mark_as_seen_error)
        )
        AppUtils.J0(Analytics.instance, index)
    }
}
