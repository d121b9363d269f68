package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import sideeffect.SideEffect

/** A failed answer send: logged, and the screen shows an error message; the typed text stays. */
internal class AlertTimer(
    private val screenTag: String,
    private val viewModel: QuestionDetailViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(screenTag, exception)
        viewModel.setViewState(viewModel.viewState.addSideEffect(SideEffect.ErrorMessage()))
    }
}

/** A failed delete of the answer [answerId]: logged, and the screen shows an error message. */
internal class AlertViewContext(
    private val screenTag: String,
    private val viewModel: QuestionDetailViewModel,
    private val answerId: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException("$screenTag: answer $answerId", exception)
        viewModel.setViewState(viewModel.viewState.addSideEffect(SideEffect.ErrorMessage()))
    }
}

/** A failed mark-as-seen: only logged; the question stays unread for the list. */
internal class AlertMapperResult(
    private val screenTag: String,
    @Suppress("unused") private val viewModel: QuestionDetailViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(screenTag, exception)
    }
}
