/*
 * Handles uncaught exceptions in coroutines that carry this handler in their context: it logs them
 * under logTag, then switches the dialog view model into an error state.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class AttrsExceptionHandler(
    private val logTag: String,
    private val viewModel: AttrsItemsDialogViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(logTag, exception)
        // The error state is derived from the view model's current state, not built fresh.
        viewModel.setViewState(AttrsItemsDialogViewModel.stateOf(viewModel).withError())
    }
}
