/*
 * Adds an order to the postings backend, opens the postings tab, and drives the view models
 * directly: the list's sort action opens the period dialog. Its last item opens the calendar,
 * where two day selections set a range that is then confirmed. Each step waits for the shown
 * fragment or the view model's state before acting. The expected rows are recomputed from all of
 * the backend's postings with the same filters, so orders already present are also counted.
 */
package ru.renlero.seller.common.calendar

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.calendar.presentation.CalendarPickerAction
import ru.renlero.seller.common.calendar.presentation.CalendarPickerDialogFragment
import ru.renlero.seller.common.calendar.presentation.CalendarPickerViewModel
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.PostingsAppTest
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickAction
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickDialogFragment
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickViewModel
import stubs.server.postingsState

/**
 * The period filter's calendar, in the running app: the period dialog's last row opens the calendar, and the range picked
 * there becomes the list's period: the list shows the orders due in it.
 */
@RunWith(AndroidJUnit4::class)
class CalendarPickerTest : PostingsAppTest() {

    @Test
    fun customPeriodPickedInTheCalendar() {
        // The range is relative to today: if today is day 20 of a month, start is day 10 and end
        // is day 15.
        val (start, end) = LocalDate.now().minusDays(10) to LocalDate.now().minusDays(5)
        // The new order's cutoff is midnight one day after start, inside the range.
        val inside = backend.postingsState.add(companyId(backend), "FBS", "AWAITING_PACKAGING", start.plusDays(1).atStartOfDay())
        val (activity, list) = postingsTab(backend)
        list.onAction(PostingListAction.OnSortClick)
        await { shownFragment(activity) is PostingPeriodPickDialogFragment }
        val periods = shownViewModel<PostingPeriodPickViewModel>(activity)
        await { periods.currentState().items.isNotEmpty() }
        // The last index is the period dialog's last row.
        periods.onAction(PostingPeriodPickAction.OnItemClicked(periods.currentState().items.lastIndex))
        await { shownFragment(activity) is CalendarPickerDialogFragment }

        val calendar = shownViewModel<CalendarPickerViewModel>(activity)
        await { calendar.currentState().monthList.isNotEmpty() }
        // DaySelection takes the year, month number and day of month separately.
        calendar.onAction(CalendarPickerAction.DaySelection(start.year, start.monthValue, start.dayOfMonth))
        // The first selection must be registered as the start before the second one can set the
        // end.
        await { calendar.currentState().selectionStart == start }
        calendar.onAction(CalendarPickerAction.DaySelection(end.year, end.monthValue, end.dayOfMonth))
        await { calendar.currentState().selectionEnd == end }
        calendar.onAction(CalendarPickerAction.CalendarPickerConfirm)
        val due = backend.postingsState.postings.values.filter {
            // Same company, FBS scheme, awaiting packaging, and a cutoff date within start..end,
            // both ends included; postings without a cutoff are left out.
            it.companyId == companyId(backend) && it.schema == "FBS" && it.status == "AWAITING_PACKAGING" &&
                it.cutoff?.toLocalDate()?.let { day -> day in start..end } == true
        }.map { it.id }
        // Both lists are sorted, so the order of the rows on screen does not matter.
        await({ "rows ${rows(list)}, due $due" }) { shownFragment(activity) is PostingListFragment && rows(list).sorted() == due.sorted() }
        // Makes sure the order added here is among the expected rows, so an empty result cannot
        // pass.
        assertTrue(inside.id in due)
    }
}
