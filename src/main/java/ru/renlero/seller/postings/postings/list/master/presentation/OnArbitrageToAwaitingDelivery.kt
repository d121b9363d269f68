package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

/**
 * Handles the arbitrage-to-awaiting-delivery transition for a posting.
 *
 * Calls the change-to-awaiting-delivery use case, then refreshes the
 * affected posting via [handlePostingStatusChanged] and emits an
 * `ActionLabelChanged` side effect.
 */
internal suspend fun PostingListViewModel.onArbitrageToAwaitingDelivery(postingId: String) {
    changeToAwaitingDeliveryUseCase.execute(
        listOf(postingId)
    )
    // If the status change throws, neither the refresh nor the ActionLabelChanged side effect
    // happens.
    handlePostingStatusChanged(postingId)
    viewState =
        viewState.withSideEffect(
            PostingSideEffectFactory.ActionLabelChanged()
        )
}
