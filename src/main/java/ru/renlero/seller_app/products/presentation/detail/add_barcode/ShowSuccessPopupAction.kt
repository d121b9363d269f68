/*
 * Sets successPopupState to HIDDEN; SaveBarCodeCoroutine posts it to popupEvents after a non-empty
 * list is saved with no errors.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import ru.renlero.seller_app.core.ui.compose.widget.PopupState

/**
 * Убирает окно об успешном добавление ШК
 */
internal class ShowSuccessPopupAction(private val viewModel: AddNewBarCodeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setState(
            viewModel.state.copy(
                successPopupState = PopupState.HIDDEN
            )
        )
    }
}
