/*
 * Opens the marks for the current carriage. If no carriage detail is loaded or its id is null, the
 * event is ignored.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

private class SubscribeEventsLambda5(
    private val viewModel: CarriageDetailViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        val id = CarriageDetailViewModel.stateOf(viewModel).carriageDetailVO?.id
        if (id != null) {
            viewModel.downloadAndOpenMarks(id)
        }
    }
}
