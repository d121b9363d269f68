/*
 * Passes the Boolean from a SignalEvent to the view model's leftovers-edit handler.
 */
package ru.renlero.seller_app.products.presentation.detail

import androidx.lifecycle.Observer
import ru.renlero.seller_app.core.base.SignalEvent

class EditLeftoversObserver<T>(private val viewModel: ProductDetailViewModel) : Observer<T> {
    override fun onChanged(event: T) {
        // Null content returns early without calling the view model.
        val content: Boolean = (event as SignalEvent).getContentIfNotHandled() ?: return
        viewModel.onGetEditLeftoversEvent(content)
    }
}
