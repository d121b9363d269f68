/*
 * Event callback that only asks the view model to show the cancel dialog.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

private class SubscribeEventsLambda3(
    private val viewModel: CarriageDetailViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.showCancelDialog()
    }
}
