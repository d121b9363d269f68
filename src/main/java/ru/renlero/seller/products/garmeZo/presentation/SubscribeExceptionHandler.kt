/*
 * Coroutine exception handler for the event-bus subscription. It only logs the failure under the
 * given tag, so a failed subscription leaves the screen state unchanged and companyUpdated stays
 * false.
 */
package ru.renlero.seller.products.garmeZo.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class SubscribeExceptionHandler(
  private val tag: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    logAndUnwrapException(tag, exception)
  }
}
