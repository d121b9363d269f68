/*
 * Drives the barcode printing screen. handleAction maps each BarcodePrintingEvent to a new
 * BarcodePrintingViewState, a navigation call, an activity launch or an analytics event.
 * OnArgsTaken fills barcode and sku. downloadPdf later passes them to GetBarcodePdfUseCase on an
 * IO coroutine, together with the state's count, size and printer type. The typed count is only
 * checked when a download is requested, and the outcome comes back into the state asynchronously.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import android.app.DownloadManager
import android.content.Intent
import analytics.Analytics
import androidx.compose.runtime.mutableStateListOf
import tracking.trackEvent
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GetBarcodePdfUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.screens.BarcodePrintingScreen
import app.core.time.UiText

class BarcodePrintingViewModel(
    private val getBarcodePdfUseCase: GetBarcodePdfUseCase,
    private val router: ScreenRouter,
) : FlowViewModel<BarcodePrintingViewState, BarcodePrintingEvent>(BarcodePrintingViewState()) {
    override val screenName: String = "product_print_barcode"
    /**
     * Set only by OnArgsTaken; downloadPdf reads both, so that event has to come before any
     * download.
     */
    private var barcode: String by LateInitProperty("Аргумент barcode не передан")
    private var sku: Long by LateInitProperty("Аргумент sku не передан")

    override fun handleAction(action: BarcodePrintingEvent) {
        when (action) {
            is BarcodePrintingEvent.OnArgsTaken -> {
                barcode = action.args.getArg(BarcodePrintingScreen.barcodeArgument)
                sku = action.args.getRequiredArg(BarcodePrintingScreen.skuArgument).toLong()
            }
            is BarcodePrintingEvent.OnDownloadClicked -> {
                // Tape printing ignores the typed count and sends 0; other printer types need a
                // count that parses, so an empty field yields null here.
                val repeatCount = when (stateFlow.value.printerType) {
                    is PrinterType.BarcodeTape -> 0
                    else -> stateFlow.value.barcodesCount.toIntOrNull()
                }

                when {
                    repeatCount == null -> {
                        viewState = viewState.copy(
                            barcodesCountError = UiText.ResourceText(R.string.product_detail_barcode_printer_error),
                        )
                    }

                    // Example: a count of "150" on A4 parses but exceeds 100, so the max-count
                    // error is shown and no request starts.
                    repeatCount > MAX_BARCODES_COUNT -> {
                        viewState = viewState.copy(
                            barcodesCountError = UiText.ArgumentsText(
                                R.string.product_detail_barcode_printer_error_max_count,
                                listOf(MAX_BARCODES_COUNT),
                            ),
                        )
                    }

                    else -> {
                        // Loading is set before the coroutine starts, so the screen changes at
                        // once; downloadPdf replaces it with Content on success.
                        viewState = viewState.copy(state = BarcodePrintingStates.Loading)

                        downloadPdf(repeatCount)
                    }
                }
            }

            is BarcodePrintingEvent.OnBackClicked -> router.close()

            is BarcodePrintingEvent.OnOpenClicked -> {
                val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                    // The new-task flag lets startActivity work from a context that is not an
                    // Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                action.context.startActivity(intent)
            }

            is BarcodePrintingEvent.OnRetryClicked -> {
                Analytics.trackEvent("barcodes_print_change_printer")
                // Selects the tape printer; OnPrinterTypeChanged selects A4, and both report the
                // same analytics event.
                viewState = viewState.copy(printerType = PrinterType.BarcodeTape)
            }

            is BarcodePrintingEvent.OnPrinterTypeChanged -> {
                Analytics.trackEvent("barcodes_print_change_printer")
                viewState = viewState.copy(printerType = PrinterType.A4)
            }

            is BarcodePrintingEvent.OnTextInput -> {
                val value = action.text

                // Accepts a positive number of at most nine characters, or an empty field
                val newText = if (value.length <= 9 && (value.toLongOrNull() ?: 0L) > 0L || value.isEmpty()) {
                    // Parsing and printing the number again normalizes the text, so "007" becomes
                    // "7"; rejected input keeps the previous count. Nine characters keep the value
                    // within Int range, so toIntOrNull on download always parses a non-empty
                    // count.
                    action.text.toLongOrNull()?.toString() ?: ""
                } else {
                    stateFlow.value.barcodesCount
                }

                // Any edit clears the error left by an earlier download attempt.
                viewState = viewState.copy(barcodesCount = newText, barcodesCountError = null)
            }

            is BarcodePrintingEvent.OnCloseClicked -> {
                Analytics.trackEvent("barcodes_print_change_size")
                // Each of these three events sets one fixed BarcodeSize: Small here, Medium and
                // Large below.
                viewState = viewState.copy(barcodeSize = BarcodeSize.Small)
            }

            is BarcodePrintingEvent.OnPrintClicked -> {
                Analytics.trackEvent("barcodes_print_change_size")
                viewState = viewState.copy(barcodeSize = BarcodeSize.Medium)
            }

            is BarcodePrintingEvent.OnDismissed -> {
                Analytics.trackEvent("barcodes_print_change_size")
                viewState = viewState.copy(barcodeSize = BarcodeSize.Large)
            }
        }
    }

    private fun downloadPdf(count: Int) {
        launchIoCoroutineWithContext(BarcodePrintingExceptionHandler(screenName, this)) {
            // The state is read once, so size and printer type come from the same snapshot.
            val state = viewState
            getBarcodePdfUseCase.execute(sku, barcode, count, state.barcodeSize, state.printerType)
            // This is reached only if the use case returns without throwing. Failures go to
            // BarcodePrintingExceptionHandler instead. Results are replaced, so only one
            // DownloadComplete is kept.
            viewState = viewState.copy(
                state = BarcodePrintingStates.Content,
                sideEffects = mutableStateListOf(PrintResult.DownloadComplete()),
            )
        }
    }

    companion object {
        /**
         * Upper bound for the typed count on non-tape printers; it is also passed into the error
         * text.
         */
        protected const val MAX_BARCODES_COUNT = 100
    }
}
