/*
 * Sends a downloaded ticket PDF to the Android print service. The print button state is read first
 * and the selected ids are cleared before printing starts. When the adapter's callback runs, the
 * view state leaves loading and selection mode and re-enables a shown print button.
 */
package ru.renlero.seller_app.postings.presentation.master

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import ru.renlero.seller_app.common.PdfPrintAdapter
import ru.renlero.seller_app.postings.presentation.model.PrintButtonState

class GetTicketPdfPrintCallback(
    private val context: Context,
    private val model: PostingsViewModel
) : (ByteArray) -> Unit {

    override fun invoke(pdf: ByteArray) {
        val jobName = "PrintTicketsJob"
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // Captured now, so the adapter callback uses this state and not the state at completion
        // time.
        val printButton = model.viewState.printState as? PrintButtonState.Shown
        val printAdapter = PdfPrintAdapter(pdf) {
            model.viewState = model.viewState.copy(
                isTicketsLoading = false,
                isSelectionMode = false,
                printState = printButton?.let { PrintButtonState.Shown(true) }
            )
        }
        val printAttributes = PrintAttributes.Builder().build()
        model.selectedIds.clear()
        printManager.print(jobName, printAdapter, printAttributes)
    }
}
