/*
 * Handles uncaught coroutine failures on the category picker by logging them through
 * logAndUnwrapException and then moving the view model's state from loading to error.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class SelectCategoryExceptionHandler(
    private val logTag: String,
    private val viewModel: SelectCategoryViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(logTag, exception)
        with(viewModel) {
            // Copying the current state keeps the categories and search data as they were and
            // changes only the two flags.
            setViewState(viewState.copy(isLoading = false, isError = true))
        }
    }
}
