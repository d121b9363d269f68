/*
 * Shows the delete-product screen in a dialog fragment. The injected view model receives every
 * action the screen emits. The same view model is also exposed to the base class as its
 * FlowViewModel, with Unit state.
 */
package ru.renlero.seller.promos.editing.deleteProduct.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.base.injectViewModel

class DeleteProductDialogFragment :
    ComposeDialogFragment<Unit, DeleteProductAction>() {
    private val deleteProductViewModel: DeleteProductViewModel by injectViewModel()

    @Composable
    override fun ScreenWrapper() {
        DeleteProductScreen(
            onAction = deleteProductViewModel::onAction,
        )
    }

    /**
     * This returns the same injected instance the screen sends actions to, so the base class and
     * the screen share one view model.
     */
    override val viewModel: FlowViewModel<Unit, DeleteProductAction> get() = deleteProductViewModel
}
