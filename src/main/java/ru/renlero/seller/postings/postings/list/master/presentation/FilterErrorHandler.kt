/*
 * Coroutine exception handler for filter work: it logs the failure under its tag, then resets the
 * list's filter options through the view model.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class FilterErrorHandler(
    private val tag: String,
    private val viewModel: PostingListViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        viewModel.setViewState {
            // Filter options are rebuilt on every failure and handed to replaceFilters on the
            // state the lambda receives.
            it.replaceFilters(viewModel.getPostingsFilterItemsUseCase.buildFilterOptions())
        }
    }
}
