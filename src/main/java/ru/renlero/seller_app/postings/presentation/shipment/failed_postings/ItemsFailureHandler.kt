/*
 * Acts as a function object that passes every RxError it is called with to the view model's
 * showError.
 */
package ru.renlero.seller_app.postings.presentation.shipment.failed_postings

import ru.renlero.seller_app.common.util.RxError

private class ItemsFailureHandler(private val viewModel: FailedPostingsShipmentViewModel) :
    (RxError) -> Unit {
    override fun invoke(error: RxError) {
        viewModel.showError(error)
    }
}
