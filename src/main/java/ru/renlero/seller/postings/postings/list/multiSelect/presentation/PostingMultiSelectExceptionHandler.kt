/*
 * Turns a failed coroutine on the posting multi-select screen into an error state. The exception
 * is logged and unwrapped, then mapped to a pagination error icon. Next, the view model is told
 * that loading failed. Finally, a new state is pushed, with an error item appended to the list
 * when a trailing placeholder exists.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.core.time.UiText

/**
 * Обрабатывает ошибки загрузки: выставляет иконку ошибки пагинации и, если в списке есть
 * завершающий элемент, заменяет его ошибкой.
 */
class PostingMultiSelectExceptionHandler(
    private val requestTag: String,
    private val viewModel: PostingMultiSelectViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The type check uses the value returned by logAndUnwrapException, not the original
        // throwable.
        val error = logAndUnwrapException(requestTag, exception)
        val isNetworkException = error is NetworkException
        // A NetworkException gets the wifi icon, and every other error type gets the info icon.
        val state = if (isNetworkException) {
            viewModel.viewState.copy(paginationErrorIcon = R.drawable.ic_m_wifi)
        } else {
            viewModel.viewState.copy(paginationErrorIcon = R.drawable.ic_m_core_info)
        }
        // The state passed to setViewState below is copied from viewState before onLoadingFailed
        // runs.
        viewModel.onLoadingFailed()
        val paginationState = state.paginationState
        viewModel.setViewState(
            if (viewModel.paginator.hasTrailingPlaceholder(paginationState)) {
                state.withPaginationState(
                    viewModel.paginator.addError(
                        paginationState = paginationState,
                        error = UiText.ResourceText(R.string.error_pagination_no_internet_text)
                    )
                )
            } else {
                state
            }
        )
    }
}
