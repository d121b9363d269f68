/*
 * Logs failures of the coroutines it is installed in under the given tag through
 * logAndUnwrapException. It registers itself under the CoroutineExceptionHandler key, and the view
 * model attaches it to frame detection.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ScannerExceptionHandler(
    private val tag: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
