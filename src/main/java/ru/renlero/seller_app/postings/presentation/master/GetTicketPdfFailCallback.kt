/*
 * Handles a failed ticket PDF request by reporting the error, stopping the ticket loading
 * indicator, re-enabling a shown print button and showing an error message.
 */
package ru.renlero.seller_app.postings.presentation.master

import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.postings.presentation.model.PrintButtonState

class GetTicketPdfFailCallback(
    private val model: PostingsViewModel
) : (RxError) -> Unit {

    override fun invoke(error: RxError) {
        model.onError(error)
        // Any print state other than Shown becomes null.
        model.viewState = model.viewState.copy(
            isTicketsLoading = false,
            printState = (model.viewState.printState as? PrintButtonState.Shown)?.let { PrintButtonState.Shown(true) }
        )
        model.showErrorMessage()
    }
}
