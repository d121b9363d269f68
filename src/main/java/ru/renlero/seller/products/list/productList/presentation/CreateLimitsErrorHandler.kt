/*
 * A coroutine exception handler that turns a failed create-limit check into an error popup state
 * on the products view model. It logs the throwable under the tag and unwraps it, sends an
 * analytics event, and picks the network or the generic create-limit side effect. It then calls
 * reset() on that state before a single setViewState call.
 */
package ru.renlero.seller.products.list.productList.presentation

import analytics.Analytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import tracking.trackEvent

class CreateLimitsErrorHandler(
    private val tag: String,
    private val viewModel: ProductsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val exc = logAndUnwrapException(tag, exception)
            Analytics.trackEvent(key = "create_v1_limits_check")
            // The branch tests the value returned by logAndUnwrapException, not the raw exception
            // that reached the handler.
            viewModel.setViewState(
                (
                    if (exc is NetworkException) viewModel.viewState.withCreateLimitNetworkErrorSideEffect() else viewModel.viewState.withCreateLimitErrorSideEffect()
                    ).reset(),
            )
    }
}
