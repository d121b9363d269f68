package ru.renlero.seller.postings.postings.list.master.presentation

import java.time.LocalDate

import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByStatusAliasUseCase

/**
 * Loads per-status counters for the status filter chips.
 *
 * Calls [GetPostingsCountByStatusAliasUseCase.executeFlow] with the
 * current warehouse type and a 90-day-back date range, then updates the
 * status filter items (counters next to status chips) in state.
 */
internal suspend fun PostingListViewModel.loadStatusCounters() {
    // A single now() call gives both ends of the range the same day, so the window is always
    // exactly today minus 90 days to today.
    val nowDate = LocalDate.now()
    getPostingsCountByStatusAliasUseCase.executeFlow(
        warehouseType = warehouseType,
        dateFrom = nowDate.minusDays(90),
        dateTo = nowDate,
    )
    // Filter items are read only after executeFlow returns, so the chips get the refreshed
    // counters.
    viewState = viewState.withStatusFilterItems(getPostingsFilterItemsUseCase())
}
