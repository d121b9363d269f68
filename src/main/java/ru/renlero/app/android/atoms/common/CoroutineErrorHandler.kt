/*
 * A coroutine context element that handles uncaught coroutine exceptions by logging them through
 * Timber at error level.
 */
package ru.renlero.app.android.atoms.common

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class CoroutineErrorHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.Forest.e(exception)
    }
}
