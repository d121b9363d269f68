/*
 * Sends the edited barcodes through the view model's update use case and turns the result into
 * screen state. With no errors it calls AppUtils.P0 and navigates back with a success signal.
 * Otherwise each returned error may raise a product error popup, and its joined messages are
 * written onto the matching barcode row. The screen is then left in CONTENT.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import logging.Logger
import app.common.ModerationConstants
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesScreenState.CONTENT
import app.core.time.UiText

suspend fun confirmBarcodesEdit(
    viewModel: EditBarcodesBaseViewModel,
    barCodes: List<String>
) {
    val errors =
        viewModel.updateBarcodesUseCase(
            viewModel.args.offerId,
            viewModel.args.productId,
            viewModel.editedBarcodes.values.toList(),
            mutableListOf<String>()
                .apply {
                    // Example: barCodes ["111", "OZNXXXXXXXXXX"] with fbsSku "0" become ["111",
                    // "OZN"]. With any other fbsSku the list is sent unchanged.
                    when {
                        // without an FBS SKU the placeholder barcode is sent as "OZN"
                        barCodes.contains("OZNXXXXXXXXXX") && viewModel.args.fbsSku == "0" -> {
                            addAll(barCodes.filterNot { it == "OZNXXXXXXXXXX" })
                            add("OZN")
                        }
                        else -> addAll(barCodes)
                    }
                }
                .toList()
        )
    if (errors.isEmpty()) {
        AppUtils.P0(Logger)
        viewModel.navigateBackWithSignal("edit_barcodes_success_popup")
    } else {
        errors.forEach { error ->
            val currentModerationErrors =
                error.errors.filter {
                    ModerationConstants.moderationErrorCodes.contains(it.code)
                }
            // If any of a barcode's error codes is a moderation code, all of its codes are logged
            // in lowercase, and the side effects are replaced with a single error popup.
            if (currentModerationErrors.isNotEmpty()) {
                // once a moderation error is present, every error code of the barcode is reported
                error.errors.forEach {
                    AppUtils.logActionFailure(Logger, it.code.lowercase(), null, 2)
                }
                viewModel.updateViewState(
                    viewModel.currentViewState().copy(
                        sideEffects = listOf(SideEffect.ProductErrorPopupEffect())
                    )
                )
            }
            val newError = UiText.PlainText(error.errors.joinToString { it.message })
            // The state is read again after the popup update so that the popup change is kept.
            val state = viewModel.currentViewState()
            val barCodes = state.barcodes.toMutableList()
            val errorIndex =
                barCodes.indexOfFirst {
                    // Only rows that still have no error match, so two errors for the same barcode
                    // value land on successive duplicate rows. When no row matches, the miss is
                    // only logged.
                    it.barcode == error.barcode && it.error == UiText.EMPTY
                }
            if (errorIndex != -1) {
                barCodes[errorIndex] = barCodes[errorIndex].copy(error = newError)
            } else {
                Logger.logScreen("Wrong barcode index")
            }
            viewModel.updateViewState(state.copy(barcodes = barCodes, screenState = CONTENT))
        }
        val state = viewModel.currentViewState()
        viewModel.updateViewState(state.copy(barcodes = state.barcodes, screenState = CONTENT))
    }
}
