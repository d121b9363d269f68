/*
 * Handles an exception from the send coroutine. It logs the exception through
 * logAndUnwrapException, turns loading off and sets the error flag. It then replaces the
 * side-effect list with one error message.
 */
package ru.renlero.seller.messenger.newIssue.presentation

import androidx.compose.runtime.mutableStateListOf
import app.core.time.UiText
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Acts as its own coroutine context key, so the send coroutine uses it as its exception handler.
 */
class SendErrorHandler(
    private val tag: String,
    private val viewModel: NewIssueViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        with(viewModel) {
            setViewState(
                viewState.copy(
                    isError = true, isLoading = false
                )
            )
            // This second copy starts from the state set just above, so the error flags stay. The
            // new list drops any earlier side effects instead of appending to them.
            setViewState(
                viewState.copy(
                    sideEffects = mutableStateListOf(
                        NewIssueSideEffect(
                            textMessage = UiText.ResourceText(R.string.msg_new_issue_create_error_message)
                        )
                    )
                )
            )
        }
    }
}
