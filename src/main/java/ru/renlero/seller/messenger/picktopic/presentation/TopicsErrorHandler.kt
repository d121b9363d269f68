/*
 * Handles exceptions from topic loading. It logs and unwraps the exception via
 * logAndUnwrapException under the screen name, then sets the view model's mode to NoInternetError
 * for a NetworkException and to Error otherwise, keeping the existing topics.
 */
package ru.renlero.seller.messenger.picktopic.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Registered under the CoroutineExceptionHandler key, so a coroutine context holding it routes
 * uncaught exceptions here.
 */
internal class TopicsErrorHandler(
    private val screenName: String,
    private val viewModel: IssueTopicPickerViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrappedException = logAndUnwrapException(screenName, exception)
        with(viewModel) {
            setViewState(
                viewState.copy(
                    mode = if (unwrappedException is NetworkException) {
                        IssueTopicPickerViewState.Mode.NoInternetError
                    } else {
                        IssueTopicPickerViewState.Mode.Error
                    },
                ),
            )
        }
    }
}
