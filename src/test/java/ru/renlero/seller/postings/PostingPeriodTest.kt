/*
 * Checks that picking a period from the list's sort row reloads the postings list with only the
 * postings due that day. A posting accepted 20 days ago is added first and must appear in the
 * initial list. After the pick, the expected rows are recomputed from the backend state and
 * compared without regard to order.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickAction
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickDialogFragment
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickViewModel
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingPeriodTest : PostingsAppTest() {

    /** The sort row opens the period dialog; the picked period reloads the list without older orders. */
    @Test
    fun periodPickedFromTheSortRow() {
        // The old posting is added first so that the test can see it before the pick and confirm
        // it is gone from the expected set afterwards.
        val old = backend.postingsState.add(companyId(backend), "FBS", "AWAITING_PACKAGING", LocalDateTime.now().minusDays(20))
        val (activity, list) = postingsTab(backend)
        assertTrue(old.id in rows(list))

        list.onAction(PostingListAction.OnSortClick)
        await { shownFragment(activity) is PostingPeriodPickDialogFragment }
        val periods = shownViewModel<PostingPeriodPickViewModel>(activity)
        // Waits for the items to load, since the click below picks one by its index.
        await { periods.currentState().items.isNotEmpty() }
        // Orders to assemble are listed by the day they must ship: today, tomorrow, two weeks, all.
        periods.onAction(PostingPeriodPickAction.OnItemClicked(1))
        periods.onAction(PostingPeriodPickAction.OnConfirmClicked)
        val tomorrow = LocalDate.now().plusDays(1)
        // The expected set holds the company's FBS AWAITING_PACKAGING postings whose cutoff falls
        // tomorrow; postings with a null cutoff never match.
        val due = backend.postingsState.postings.values.filter {
            it.companyId == companyId(backend) && it.schema == "FBS" && it.status == "AWAITING_PACKAGING" && it.cutoff?.toLocalDate() == tomorrow
        }.map { it.id }
        // Both sides are sorted, so only the set of rows is checked, not their order.
        await({ "rows ${rows(list)}, due $due" }) {
            shownFragment(activity) is PostingListFragment && list.currentState().mode == PostingListViewState.Mode.Content &&
                rows(list).sorted() == due.sorted()
        }
        // A non-empty due list keeps the check above from passing vacuously on an empty list.
        assertTrue(due.isNotEmpty() && old.id !in due)
    }
}
