/*
 * Coroutine exception handler that logs the failure under its tag and then sends the view model
 * the side effect it was built with.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ui.sideeffect.SideEffectVO

class ErrorEffectHandler(
    private val tag: String,
    private val model: CarriageDetailViewModel,
    private val effect: SideEffectVO
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // Unlike the fixed-effect handlers, this effect is chosen by the caller when the handler
        // is constructed.
        model.sendSideEffect(effect)
    }
}
