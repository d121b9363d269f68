/*
 * Refreshes the barcode screen when an add-barcode result arrives by sending
 * ProductBarcodeAction.Update to its view model. A payload that is not a Boolean makes the cast
 * throw, which skips the update.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import androidx.lifecycle.Observer
import jk.AppLog
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.Event

class AddBarcodeDoneObserver<T>(
    fragment: ComposeFragment<*, *>,
    private val productBarcodeFragment: ProductBarcodeFragment
) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let { data ->
            runCatching {
                // Only the arrival of the result matters, its value is not checked
                data as Boolean
                productBarcodeFragment.viewModel.onAction(ProductBarcodeAction.Update)
            }.onFailure {
                // Reached when the cast or the update throws. runCatching keeps the exception
                // inside onChanged, so it is logged rather than thrown to the caller.
                AppLog.logger.tag("NavigationArgument")
                AppLog.logger.debugValue(it)
            }
        }
    }
}
