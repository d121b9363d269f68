/*
 * For an RxError it lets the view model handle the error, then re-enables the next button and
 * clears the loading flag.
 */
package ru.renlero.seller_app.postings.presentation.arbitration

import ru.renlero.seller_app.common.util.RxError

class NextButtonErrorHandler(private val model: ArbitrationViewModel) : (RxError) -> Unit {
    override fun invoke(error: RxError) {
        with(model) {
            handleError(error)
            viewState = viewState.updateEnabled(true).copy(loading = false)
        }
    }
}
