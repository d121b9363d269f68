/*
 * Coroutine exception handler that logs the failure with logAndUnwrapException, then returns the
 * view model to CONTENT with an error snackbar from its factory and sends a negative budget
 * result. Being an AbstractCoroutineContextElement keyed by CoroutineExceptionHandler, it can be
 * added to a coroutine context so uncaught failures reach handleException.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class EditDailyBudgetExceptionHandler(
    private val tag: String,
    private val viewModel: EditDailyBudgetViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        logAndUnwrapException(tag, exception)
        with(viewModel) {
            val snackbar = snackbarFactory.createEditDailyBudgetErrorSnackbar()
            // copy keeps every other field of the current state, so the entered amount survives
            // the failure.
            setViewState(
                viewState.copy(
                    screenState = EditDailyBudgetViewState.ScreenState.CONTENT,
                    snackbar = snackbar
                )
            )

            // The failed result is still logged for the campaign.
            sendBudgetResult(result = false)
        }
    }
}
