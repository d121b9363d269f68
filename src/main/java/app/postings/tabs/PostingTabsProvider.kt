/*
 * Builds the date-range tabs for the postings screen: three or four preset ranges, then one custom
 * range that carries the caller's dates and a formatted label. The Yesterday tab is added only
 * when the repository's selected warehouse type is FBS and the first resolved status reports
 * awaiting-or-arbitration.
 */
package app.postings.tabs

import delivery.DateRange
import java.time.LocalDate
import ru.renlero.seller.common.calendar.domain.DateRangeFormatter
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.list.master.domain.StatusFilterResolver

class PostingTabsProvider(
    private val getDateIntervalLabelUseCase: DateRangeFormatter,
    private val getSelectedStatusListUseCase: StatusFilterResolver,
    private val postingsRepository: PostingsRepository
) {

    fun getTabs(startDate: LocalDate?, endDate: LocalDate?): List<DateRange> {
        // A non-FBS warehouse, an empty status list or a false check all leave Yesterday out.
        val showAwaiting = if (postingsRepository.getSelectedWarehouseType() == WarehouseTypeVO.FBS) {
            getSelectedStatusListUseCase.resolveStatuses().firstOrNull()
                ?.isAwaitingOrArbitration() ?: false
        } else false
        val tabs = if (showAwaiting) {
            listOf(DateRange.Today, DateRange.Yesterday, DateRange.LastWeek, DateRange.LastMonth)
        } else {
            listOf(DateRange.Today, DateRange.LastWeek, DateRange.LastMonth)
        }

        return tabs + DateRange.Custom(
            customLabel = getDateIntervalLabelUseCase.formatRange(startDate, endDate),
            startDate = startDate,
            endDate = endDate
        )
    }
}
