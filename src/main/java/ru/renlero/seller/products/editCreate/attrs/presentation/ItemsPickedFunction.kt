/*
 * Adapts a dropdown selection callback to the suspend onItemsPickedSuspend by launching it in an
 * IO coroutine. Its failures go to DropDownErrorHandler, which is tagged with the screen name.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrs
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

internal class ItemsPickedFunction(private val viewModel: AttrsViewModel) : (SelectedDropDownAttrs) -> Unit {

    override fun invoke(selectedDropDownAttrs: SelectedDropDownAttrs) {
        viewModel.launchIoCoroutineWithContext(DropDownErrorHandler(viewModel.screenName)) {
            viewModel.onItemsPickedSuspend(selectedDropDownAttrs)
        }
    }
}
