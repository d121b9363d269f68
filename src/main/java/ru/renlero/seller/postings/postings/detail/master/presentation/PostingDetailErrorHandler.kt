/*
 * Handles a failed posting detail request by logging the unwrapped exception and writing one new
 * state to the view model. The error type decides both the side effect and the customer phone
 * state. The state is built first and set only once, at the end.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.core.time.UiText

class PostingDetailErrorHandler(
    val postingId: String,
    val viewModel: PostingDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = logAndUnwrapException(postingId, exception)
        val viewState = when {
            // Network and unknown errors both add a side effect and reset the phone through
            // withInitialCustomerPhone.
            error is NetworkException -> viewModel.viewState()
                .withSideEffect(PostingSideEffectFactory.createConnectionError())
                .withInitialCustomerPhone()

            // A server error adds no side effect. Instead the customer phone block switches to
            // NoPhone with no value and the no-phone label, so the screen shows that label in
            // place of an error message.
            error is ServerException -> {
                val currentState = viewModel.viewState()
                currentState.copy(customerPhoneState = CustomerPhoneState(
                    CustomerPhoneState.CustomerPhoneMode.NoPhone,
                    null,
                    UiText.ResourceText(R.string.postings_no_customer_phone_label)
                ))
            }

            else -> viewModel.viewState()
                .withSideEffect(PostingSideEffectFactory.createUnknownError())
                .withInitialCustomerPhone()
        }
        viewModel.setViewState(viewState)
    }
}
