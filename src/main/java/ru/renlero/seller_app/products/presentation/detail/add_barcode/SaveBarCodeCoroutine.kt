/*
 * Sends the edited barcode list for the product to updateBarcodesUseCase, with an empty list of
 * invalid barcodes. An empty result means nothing was rejected: loading stops, and a success popup
 * is shown if the list was non-empty. A non-empty result carries errors for rejected barcodes, and
 * each one is written into a matching field. Failures go to onError and then to handleError with
 * SaveBarCodeFailureHandler.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import errors.handleError
import logging.Log
import ru.renlero.seller_app.core.ui.compose.widget.PopupState

/**
 * Сохраняет ШК товара и проставляет ошибки по каждому ШК из ответа
 */
internal class SaveBarCodeCoroutine(
    private val viewModel: AddNewBarCodeViewModel,
    private val barCodes: List<String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.updateBarcodesUseCase.execute(
            productId = viewModel.arguments.productId,
            barCode = viewModel.arguments.barCode,
            finalBarcodes = barCodes,
            invalidBarcodes = emptyList()
        ).onSuccess { updateBarcodesResults ->
            if (updateBarcodesResults.isEmpty()) {
                // Saving an empty list with no errors only stops loading; no success popup is
                // shown.
                if (barCodes.isNotEmpty()) {
                    viewModel.setState(
                        viewModel.state.copy(
                            successPopupState = PopupState.SHOWN
                        )
                    )
                    viewModel.popupEvents.post(ShowSuccessPopupAction(viewModel))
                }

                viewModel.setState(
                    viewModel.state.stopLoading()
                )
            } else {
                updateBarcodesResults.forEach { barCodeResult ->
                    val state = viewModel.state
                    val newBarCode = barCodeResult.barcode

                    // Messages are joined with the default comma-and-space separator, so two
                    // errors "x" and "y" give "x, y".
                    val finalErrorText = barCodeResult.errors.joinToString(
                        transform = ErrorMessageSelector
                    )

                    val newFields = state.barCodeFields.toMutableList()

                    // Only fields whose error text is still blank can match, so two results for a
                    // barcode entered twice fill the two fields in order. When no field matches,
                    // indexOf searches for null and returns -1.
                    val barCodeIndex = newFields.indexOf(
                        newFields.firstOrNull { field ->
                            field.barCode == newBarCode && field.errorText.isBlank()
                        }
                    )

                    when {
                        barCodeIndex == -1 -> Log.error("Wrong barcode index")
                        else -> newFields[barCodeIndex] = newFields[barCodeIndex].copy(errorText = finalErrorText)
                    }

                    viewModel.setState(
                        state.copy(
                            isLoading = false,
                            isGenerating = false,
                            whileTyping = false,
                            barCodeFields = newFields
                        )
                    )
                }
            }
        }.onFailure { throwable ->
            viewModel.onError(throwable)
            handleError(viewModel.errorMapper, throwable, onFail = SaveBarCodeFailureHandler(viewModel))
        }
    }
}
