/*
 * Actions the period picker's view model handles: a row tap by index, a range chosen in the
 * calendar, and the confirm tap.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

import ru.renlero.seller.common.calendar.presentation.model.CalendarSelection

sealed class PostingPeriodPickAction {
    data class OnItemClicked(val selectedIndex: Int) : PostingPeriodPickAction()
    data class OnCalendarSelected(val range: CalendarSelection) : PostingPeriodPickAction()
    object OnConfirmClicked : PostingPeriodPickAction()
}
