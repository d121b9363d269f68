/*
 * Handles a new containers count by writing it into the header of the carriage detail in the
 * current view state, then calling onContainersCountChanged.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

private class SubscribeEventsLambda1(
    private val viewModel: CarriageDetailViewModel
) : Function1<Int, Unit> {
    override operator fun invoke(containersCount: Int) {
        val state = CarriageDetailViewModel.stateOf(viewModel)
        val carriageDetailVO = state.carriageDetailVO
        // Puts the new containers count into the header of the current carriage
        viewModel.setViewState(
            state.copy(
                carriageDetailVO = carriageDetailVO?.copy(
                    header = carriageDetailVO.header.copy(containersCount = containersCount)
                )
            )
        )
        viewModel.onContainersCountChanged()
    }
}
