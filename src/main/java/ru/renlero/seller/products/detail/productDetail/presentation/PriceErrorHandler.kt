package ru.renlero.seller.products.detail.productDetail.presentation

import com.google.android.gms.internal.mlkit_vision_common.ua_2
import app.productdetail.model.ProductDetailPopup
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class PriceErrorHandler(private val tag: String,
                        private val viewModel: ProductDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // Any failure shows RestoreErrorPopup and then resets the state with resetExceptLoading.
        viewModel.setViewState(
            viewModel.currentState
                .copy(
                    sideEffects = ua_2.w0(
                        ProductDetailPopup.RestoreErrorPopup()
                    )
                )
                .resetExceptLoading()
        )
    }
}
