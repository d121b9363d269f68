/*
 * Turns an uncaught coroutine failure on the requisites first step into a one-off error side
 * effect. The exception is logged and unwrapped, then the view model's current state is copied
 * with both loading flags cleared. Registering under the CoroutineExceptionHandler key lets
 * coroutines pick it up when it is added to a launch context.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import androidx.compose.runtime.mutableStateListOf

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import registration3.RequisitesError
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorEffectHandler(
    private val tag: String,
    private val viewModel: RequisitesFirstStepViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrappedException = logAndUnwrapException(tag, exception)
        val viewState = viewModel.viewState

        viewModel.setViewState(
            viewState.copy(
                isLoading = false,
                isParandjaLoading = false,
                sideEffects = arrayOf(
                    if (unwrappedException is NetworkException) {
                        RequisitesError.InternetError
                    } else {
                        RequisitesError.UpdateError
                    },
                ).toCollection(mutableStateListOf()),
            ),
        )
    }
}
