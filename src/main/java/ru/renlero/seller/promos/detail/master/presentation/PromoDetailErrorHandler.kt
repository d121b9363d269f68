/*
 * Handles failures of a product-deletion coroutine. It logs the error, clears the blocking loading
 * flag and queues a delete-error message in the view model's state. It then sets a fragment result
 * carrying the promo id and the product id. The handler is registered under the
 * CoroutineExceptionHandler key, which is how the coroutine context looks it up.
 */
package ru.renlero.seller.promos.detail.master.presentation

import analytics.Analytics
import androidx.compose.runtime.mutableStateListOf
import fragment.setFragmentResult
import app.promo.PromoProductItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.promos.core.navigation.PromoDetailRenewedDestination
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class PromoDetailErrorHandler(
    private val tag: String,
    private val viewModel: PromoDetailViewModel,
    private val product: PromoProductItem
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // sideEffects is replaced with a fresh list holding only DeleteError, so any messages
        // still pending are dropped.
        viewModel.setViewState(
            viewModel.currentState().copy(
                isParandjaLoading = false,
                sideEffects = mutableStateListOf<PromoDetailMessage>(PromoDetailMessage.DeleteError())
            )
        )
        with(Analytics) {
            setFragmentResult(
                key = "promo_delete_product_result",
                resultCode = viewModel.args.getRequiredArg(PromoDetailRenewedDestination.idArg),
                resultArg = listOf(product.id.toInt())
            )
        }
    }
}
