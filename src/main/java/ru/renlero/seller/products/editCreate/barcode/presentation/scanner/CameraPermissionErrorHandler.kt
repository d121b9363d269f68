/*
 * Coroutine exception handler wrapped around the camera permission request. As a context element
 * keyed by CoroutineExceptionHandler, it takes uncaught exceptions there and hands them with its
 * tag to logAndUnwrapException.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.scanner

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class CameraPermissionErrorHandler(
    private val tag: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
