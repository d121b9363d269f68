/*
 * Returns the period stored in sortMode while PostingTabsProvider's tabs still contain it.
 * Otherwise it falls back to DateRange.LastMonth and writes the result back, so storage ends up
 * holding the returned period.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import app.postings.tabs.PostingTabsProvider
import delivery.DateRange
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class PeriodFilterResolver(
    private val getPeriodListUseCase: PostingTabsProvider,
    private val postingInMemoryStorage: PostingInMemoryStorage
) {
    fun getPeriod(): DateRange {
        var period = postingInMemoryStorage.sortMode
        // A Custom period hands its own start and end dates to getTabs; any other period passes
        // nulls.
        val custom = period as? DateRange.Custom
        if (!getPeriodListUseCase.getTabs(custom?.startDate, custom?.endDate).contains(period)) {
            period = DateRange.LastMonth
        }
        postingInMemoryStorage.sortMode = period
        return period
    }
}
