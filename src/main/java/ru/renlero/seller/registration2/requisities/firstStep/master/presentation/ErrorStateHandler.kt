/*
 * Works like ErrorEffectHandler but reports the failure as lasting screen state. After logging and
 * unwrapping, it clears the loading flags, sets an error flag and leaves sideEffects as they were.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorStateHandler(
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
                isNoInternetError = unwrappedException is NetworkException,
                isError = unwrappedException !is NetworkException,
            ),
        )
    }
}
