/*
 * Handles a failed coroutine that saves a promo product edit. It logs and unwraps the exception,
 * sends an analytics event with the promotion and product ids, and then puts an error side effect
 * on the view model's state. As a coroutine context element, it is invoked for exceptions the
 * coroutine does not catch itself.
 */
package ru.renlero.seller.promos.editing.master.presentation

import analytics.Analytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.promos.editing.master.data.SavePromoProductException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import tracking.logPromoProductsEvent

/**
 * Обработчик ошибок, возникающих при сохранении товара c акции.
 */
class PromoProductSaveExceptionHandler(private val tag: String, private val viewModel: EditPromoProductViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val errorException = logAndUnwrapException(tag, exception)

        // Sent before the side effect is chosen, whatever the type of the error.
        Analytics.logPromoProductsEvent(
            "promo_edit_product_save_result",
            viewModel.getPromoProductParameters().actionId.toInt(),
            listOf(viewModel.getPromoProductParameters().productId.toInt()),
        )

        // Only a SavePromoProductException carries a reason to show; any other failure becomes
        // ShowUnknownError.
        val sideEffectResult = if (errorException is SavePromoProductException) {
            EditPromoProductSideEffect.ShowError(errorException.reason)
        } else {
            EditPromoProductSideEffect.ShowUnknownError()
        }
        // withSideEffect also resets isLoading to false, so the save progress ends together with
        // the error.
        viewModel.setViewState(
            viewModel.viewState.withSideEffect(sideEffectResult),
        )
    }
}
