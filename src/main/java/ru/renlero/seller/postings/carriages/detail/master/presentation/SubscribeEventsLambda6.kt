/*
 * Event callback that calls checkStatusAndDownloadDocument, passing true as its only argument.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

private class SubscribeEventsLambda6(
    private val viewModel: CarriageDetailViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.checkStatusAndDownloadDocument(true)
    }
}
