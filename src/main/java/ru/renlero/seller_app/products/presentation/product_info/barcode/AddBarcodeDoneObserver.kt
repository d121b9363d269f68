package ru.renlero.seller_app.products.presentation.product_info.barcode

import androidx.lifecycle.Observer
import jk.a_2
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
                a_2.a.n("NavigationArgument")
                a_2.a.c(it)
            }
        }
    }
}
