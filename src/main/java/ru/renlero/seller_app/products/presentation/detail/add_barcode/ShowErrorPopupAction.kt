/*
 * Sets errorPopupState to HIDDEN; CreateUniqueBarCodeFailureHandler posts it to popupEvents right
 * after it shows the error popup.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import ru.renlero.seller_app.core.ui.compose.widget.PopupState

/**
 * Убирает окно об ошибке создания ШК
 */
internal class ShowErrorPopupAction(private val viewModel: AddNewBarCodeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setState(
            viewModel.state.copy(
                errorPopupState = PopupState.HIDDEN
            )
        )
    }
}
