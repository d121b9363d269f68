/*
 * Handles a failed save. A NetworkException clears loading and generating and sets whileTyping
 * back to true, leaving the fields as entered. Any other error is stored through withError, using
 * its lokalizedMessage.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.common.util.RxError

/**
 * Обработчик ошибки запроса на сохранение ШК
 */
internal class SaveBarCodeFailureHandler(
    private val viewModel: AddNewBarCodeViewModel
) : (RxError) -> Unit {
    override fun invoke(error: RxError) {
        val newState = if (error.okError is NetworkException) {
            viewModel.state
                .copy(isLoading = false, isGenerating = false, whileTyping = true)
        } else {
            viewModel.state
                .withError(error.lokalizedMessage)
        }

        viewModel.setState(newState)
    }
}
