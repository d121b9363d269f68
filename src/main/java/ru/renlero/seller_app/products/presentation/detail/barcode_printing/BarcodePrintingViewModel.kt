/*
 * Drives the barcode printing screen. It keeps the product arguments from Init and holds the
 * chosen printer type and barcode size in state. On Download it fetches a PDF through
 * GetBarcodePdfUseCase and writes it into the public Downloads folder. The state's popup field
 * moves from DOWNLOADING to DOWNLOAD_COMPLETE or ERROR, and each change is paired with a debounced
 * reset to NONE over a 3000 ms window.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import jk.AppLog
import ru.renlero.seller_app.common.util.debounceDelegate
import ru.renlero.seller_app.common.util.launchCoroutine
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.products.domain.GetBarcodePdfUseCase

class BarcodePrintingViewModel(
    private val context: Context,
    private val getBarcodePdfUseCase: GetBarcodePdfUseCase
) :
    FlowViewModel<BarcodePrintingState, BarcodePrintingAction>(
        initialState = BarcodePrintingState()
    ) {

    override fun screenName(): String = SCREEN_NAME

    /**
     * Set only by Init and null until Init arrives; the download path reads it twice.
     */
    var pendingArgs: BarcodePrintingArgs? = null

    /**
     * One debouncer with a 3000 ms window is shared by the downloading, complete and error popups;
     * each block submitted to it hides the popup.
     */
    private val downloadDebounce =
        debounceDelegate<() -> Unit>(viewModelScope = viewModelScope, 3000L)

    override fun onAction(action: BarcodePrintingAction) {
        when (action) {
            is BarcodePrintingAction.Init -> {
                pendingArgs = action.args
            }

            is BarcodePrintingAction.Download -> {
                // The downloading popup is shown and its reset is submitted at once, before the
                // request starts; the success or error path later submits its own reset.
                updateState(state.copy(popup = BarcodePrintengPopupState.DOWNLOADING))
                downloadDebounce.submit {
                    updateState(
                        state.copy(
                            popup = BarcodePrintengPopupState.NONE
                        )
                    )
                }

                launchCoroutine {
                    val args =
                        pendingArgs ?: error("Аргументы не переданы")
                    // Size and printer are read from state when the coroutine runs, so the current
                    // selections go into the request together with the product id, name and
                    // requested count.
                    getBarcodePdfUseCase.execute(
                        productId = args.productId,
                        name = args.name,
                        count = action.count,
                        size = state.size,
                        printer = state.printer
                    ).onSuccess {
                        // pendingArgs is read again after the request, so an Init that arrived in
                        // the meantime decides the file name.
                        val args =
                            pendingArgs ?: error("Аргументы не переданы")
                        val name = args.name
                        val directory = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                        try {
                            // Add a numeric suffix until the file name is free
                            var count = 0
                            // Example: with name "Shoes", the loop tries Shoes.pdf, then
                            // Shoes_1.pdf, Shoes_2.pdf and so on; if Shoes.pdf and Shoes_1.pdf
                            // exist, the bytes go to Shoes_2.pdf.
                            var file =
                                File("${directory.path}/${name}.pdf")
                            while (file.exists()) {
                                count++
                                file =
                                    File("${directory.path}/${name}_$count.pdf")
                            }
                            val fileOutputStream = FileOutputStream(file)
                            // The finally block closes the stream even when write throws; the
                            // exception still reaches the outer catch.
                            try {
                                fileOutputStream.write(it)
                            } finally {
                                fileOutputStream.close()
                            }
                        } catch (e: Exception) {
                            // Any failure while finding or writing the file is logged and shown as
                            // the error popup; returning from onSuccess skips the complete popup.
                            AppLog.logger.debugValue(e)
                            toError()
                            return@onSuccess
                        }
                        updateState(
                            state.copy(
                                popup = BarcodePrintengPopupState.DOWNLOAD_COMPLETE
                            )
                        )
                        downloadDebounce.submit {
                            updateState(
                                state.copy(
                                    popup = BarcodePrintengPopupState.NONE
                                )
                            )
                        }
                    }.onFailure {
                        // A failed request goes through the base class's handleError first and
                        // then to the same error popup as a failed write.
                        handleError(it)
                        toError()
                    }
                }
            }

            is BarcodePrintingAction.Dismiss -> dismiss()

            is BarcodePrintingAction.SelectBarcodeTape -> {
                // Printer and size choices only change state; they take effect on the next
                // Download, which reads them from state.
                updateState(
                    state.copy(
                        printer = PrinterType.BarcodeTape
                    )
                )
            }

            is BarcodePrintingAction.SelectA4 -> {
                updateState(
                    state.copy(
                        printer = PrinterType.A4
                    )
                )
            }

            is BarcodePrintingAction.SelectSmall -> {
                updateState(
                    state.copy(
                        size = BarcodeSize.Small
                    )
                )
            }

            is BarcodePrintingAction.SelectMedium -> {
                updateState(
                    state.copy(
                        size = BarcodeSize.Medium
                    )
                )
            }

            is BarcodePrintingAction.SelectLarge -> {
                updateState(
                    state.copy(
                        size = BarcodeSize.Large
                    )
                )
            }

            is BarcodePrintingAction.OpenDownloads -> {
                val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the injected Context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Shows the ERROR popup and submits the same 3000 ms reset to NONE; called from both the write
     * failure path and the request failure path.
     */
    fun toError() {
        updateState(
            state.copy(
                popup = BarcodePrintengPopupState.ERROR
            )
        )
        downloadDebounce.submit {
            updateState(
                state.copy(
                    popup = BarcodePrintengPopupState.NONE
                )
            )
        }
    }

    private companion object {
        const val DEFAULT_CODE = 0
        const val SCREEN_NAME = "product_print_barcode"
    }

}
