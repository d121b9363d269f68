package ru.renlero.seller.promos.editing.master.presentation

import analytics.Analytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import tracking.logPromoProductsEvent

/**
 * Обработчик ошибок, возникающих при удалении товара c акции.
 */
class PromoProductDeleteExceptionHandler(
    private val tag: String,
    private val viewModel: EditPromoProductViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The unwrapped exception is not used here. The same state update and event follow
        // whatever the failure was.
        logAndUnwrapException(tag, exception)
        viewModel.setViewState(
            viewModel.currentState.withSideEffect(EditPromoProductSideEffect.ProductDeleted()),
        )
        // Sent after the state update, with the promotion and product ids taken from the view
        // model's promo product parameters.
        Analytics.logPromoProductsEvent(
            "promo_delete_product_result",
            viewModel.getPromoProductParameters().actionId.toInt(),
            listOf(viewModel.getPromoProductParameters().productId.toInt()),
        )
    }
}
