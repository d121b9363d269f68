/*
 * Handles a failed barcode generation in one of two ways. A NetworkException shows the error
 * popup, posts the action that later hides it and stops loading. Any other error is stored through
 * withError, using its lokalizedMessage.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.ui.compose.widget.PopupState

/**
 * Обработчик ошибки запроса на создание уникального штрихкода
 */
internal class CreateUniqueBarCodeFailureHandler(
    private val viewModel: AddNewBarCodeViewModel
) : (RxError) -> Unit {
    override fun invoke(error: RxError) {
        val newState = if (error.okError is NetworkException) {
            viewModel.setState(
                viewModel.state.copy(
                    errorPopupState = PopupState.SHOWN
                )
            )
            viewModel.popupEvents.post(
                ShowErrorPopupAction(viewModel)
            )
            // State is read again after the popup flag is set, so the stopped-loading copy written
            // below keeps errorPopupState at SHOWN.
            viewModel.state.stopLoading()
        } else {
            viewModel.state.withError(error.lokalizedMessage)
        }

        viewModel.setState(newState)
    }
}
