/*
 * Handles an exception thrown by the save coroutine. It logs the unwrapped exception, records a
 * failed save in analytics, and pushes a negative side effect into the view model's state. Because
 * it is both the context element and the handler, it can be added directly to a coroutine context.
 */
package ru.renlero.seller.promos.add.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.promo.ProductsActivationSideEffect
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.uikit.widgets.DisclaimerType

internal class SaveExceptionHandler(
    private val tag: String,
    private val viewModel: AddPromoListViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        AppUtils.logActionFailure(Analytics, null, "promo_add_products_save_result", 1)
        viewModel.sendSaveResultAnalytics(false)
        // Going through withSideEffect with a NEGATIVE type leaves candidatesAdded as it was and
        // turns off isParandjaLoading.
        viewModel.setViewState(
            viewModel.viewState.withSideEffect(
                ProductsActivationSideEffect(
                    DisclaimerType.NEGATIVE,
                    null
                )
            )
        )
    }
}
