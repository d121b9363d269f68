/*
 * Wraps a view model as a no-argument callback that shows its error popup.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

private class ShowErrorPopupAction(private val viewModel: EditMediaViewModel): () -> Unit {
    override fun invoke() {
        viewModel.setState(viewModel.state.withErrorPopup())
    }
}
