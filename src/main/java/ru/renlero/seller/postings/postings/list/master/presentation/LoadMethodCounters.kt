package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByDeliveryMethodUseCase

/**
 * Loads per-delivery-method counters for the segmented filter.
 *
 * Calls [GetPostingsCountByDeliveryMethodUseCase.execute], then re-sets
 * the available-acts flag in state to keep the acts icon visible.
 */
internal suspend fun PostingListViewModel.loadMethodCounters() {
    getPostingsCountByDeliveryMethodUseCase.execute(
        filterPeriod = viewState.periodFilter,
        sellerId = getPostingsCountByDeliveryMethodUseCase.postingsRepository.getSellerId()
    )
    // The acts flag is read again after the counters request, so state reflects the latest value.
    viewState = viewState.withAvailableActs(hasAvailableActsUseCase())
}
