/*
 * Asks generateBarCodeUseCase for a new barcode, starting from the barcode in the screen
 * arguments. On success the result becomes barCodeValue, and the loading, generating and typing
 * flags are cleared in the same state copy. On failure the view model's onError runs first, then
 * handleError gets CreateUniqueBarCodeFailureHandler as its onFail callback.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import errors.handleError

/**
 * Делегат модели, отвечающий за создание уникального ШК
 */
internal class CreateUniqueBarCodeCoroutine(
    private val viewModel: AddNewBarCodeViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.generateBarCodeUseCase.generateNewBarCode(viewModel.arguments.barCode)
            .onSuccess { barCodeResult ->
                viewModel.setState(
                    viewModel.state.copy(
                        isLoading = false,
                        isGenerating = false,
                        whileTyping = false,
                        barCodeValue = barCodeResult.barCode
                    )
                )
            }
            .onFailure { throwable ->
                viewModel.onError(throwable)
                handleError(viewModel.errorMapper, throwable, onFail = CreateUniqueBarCodeFailureHandler(viewModel))
            }
    }
}
