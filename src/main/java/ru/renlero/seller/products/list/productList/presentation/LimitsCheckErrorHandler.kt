/*
 * A coroutine exception handler for the limits check. It logs and unwraps the throwable, sends an
 * analytics event and sets the network or generic create-limit error state. Unlike the create
 * handler, it stores that state first and then applies reset() in a second setViewState call.
 */
package ru.renlero.seller.products.list.productList.presentation

import analytics.Analytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import tracking.trackEvent

class LimitsCheckErrorHandler(
    private val tag: String,
    private val viewModel: ProductsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        val exc = logAndUnwrapException(tag, exception)
            // It uses the same event key as the create handler, and only the info value tells the
            // two apart in analytics.
            Analytics.trackEvent(key = "create_v1_limits_check", info = "copy_own")
        viewModel.setViewState(
            if (exc is NetworkException) viewModel.viewState.withCreateLimitNetworkErrorSideEffect() else viewModel.viewState.withCreateLimitErrorSideEffect(),
        )
        // Applied to the error state that was just set
        viewModel.setViewState(viewModel.viewState.reset())
    }
}
