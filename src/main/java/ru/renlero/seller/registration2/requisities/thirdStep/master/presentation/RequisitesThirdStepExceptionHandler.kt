/*
 * Turns uncaught coroutine failures of the third requisites step into screen errors. As a
 * coroutine context element it logs and unwraps the throwable under the source tag, then switches
 * off the loading overlay and sets a single error side effect.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import registration3.RequisitesError
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class RequisitesThirdStepExceptionHandler(
    private val source: String,
    private val viewModel: RequisitesThirdStepViewModel,
): AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val ex = logAndUnwrapException(source, exception)
        val newState = viewModel.getViewState() as RequisitesThirdStepViewState
        // The side-effect list is replaced, so any pending side effects are dropped; a
        // NetworkException maps to InternetError, and anything else maps to UpdateError.
        viewModel.setViewState(
            newState.copy(
                isParandjaLoading = false,
                sideEffects = mutableStateListOf(
                    if (ex is NetworkException) RequisitesError.InternetError
                    else RequisitesError.UpdateError
                )
            )
        )
    }
}
