package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation.ArbitrationMultiSelectFragment
import ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation.ArbitrationMultiSelectViewModel
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterAction
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterDialogFragment
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickAction
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickDialogFragment
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickViewModel
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectAction
import stubs.server.BackendStandIn
import stubs.server.postingsState

/** The posting list's jobs from the start: the postings tab's sort row, search and mass selection. */
@RunWith(AndroidJUnit4::class)
class PostingListJobsTest {

    /** POST-3 and POST-4's sort: the sort row opens the period dialog; the picked period reloads the list without older orders. */
    @Test
    fun periodPickedFromTheSortRow() {
        val old = backend.postingsState.add(companyId(backend), "FBS", "AWAITING_PACKAGING", LocalDateTime.now().minusDays(20))
        val (activity, list) = postingsTab(backend)
        assertTrue(old.id in rows(list))

        list.onAction(PostingListAction.OnSortClick)
        await { shownFragment(activity) is PostingPeriodPickDialogFragment }
        val periods = shownViewModel<PostingPeriodPickViewModel>(activity)
        await { periods.currentState().items.isNotEmpty() }
        // The first period, the shortest.
        periods.onAction(PostingPeriodPickAction.OnItemClicked(0))
        periods.onAction(PostingPeriodPickAction.OnConfirmClicked)
        await { shownFragment(activity) is PostingListFragment && list.currentState().mode == PostingListViewState.Mode.Content && old.id !in rows(list) }
        assertTrue(rows(list).isNotEmpty())
    }

    /** POST-4: the search field narrows the list to the orders whose number holds the text. */
    @Test
    fun searchNarrowsTheList() {
        val (_, list) = postingsTab(backend)
        val wanted = rows(list).last()
        assertTrue(rows(list).size > 1)

        list.onAction(PostingListAction.OnPostingsSearchTextChanged(wanted.substringBefore('-')))
        await { list.currentState().mode == PostingListViewState.Mode.Content && rows(list) == listOf(wanted) }
    }

    /** POST-17: postings in a dispute, selected together on the disputes' status, go back to awaiting delivery. */
    @Test
    fun disputedPostingsMovedTogether() {
        val disputed = List(2) {
            backend.postingsState.add(companyId(backend), "FBS", "ARBITRATION", LocalDateTime.now().minusHours(it + 1L))
        }
        val (activity, list) = postingsTab(backend)
        list.onAction(PostingListAction.OnFilterChipClicked(list.currentState().filterState.filterList.first { it.id == "status" }))
        await { shownFragment(activity) is PostingListFilterDialogFragment }
        val filter = shownViewModel<PostingListFilterViewModel>(activity)
        filter.onAction(PostingListFilterAction.StatusClicked("ARBITRATION"))
        filter.onAction(PostingListFilterAction.Apply)
        await { shownFragment(activity) is PostingListFragment && list.currentState().multiSelectType == PostingListViewState.MultiSelectType.ARBITRATION }

        list.onAction(PostingListAction.PostingsOnMassSelect)
        await { shownFragment(activity) is ArbitrationMultiSelectFragment }
        val select = shownViewModel<ArbitrationMultiSelectViewModel>(activity)
        fun selectable() = select.currentState().paginationState.items.mapNotNull { (it as? PaginationItem.Item<PostingItem>)?.value?.number }
        await { selectable().sorted() == disputed.map { it.id }.sorted() }
        select.onAction(PostingMultiSelectAction.ToggleSelectAll)
        // The second button: to awaiting delivery.
        select.onAction(PostingMultiSelectAction.FilterClick)
        await { disputed.all { it.status == "AWAITING_DELIVER" } }
        assertFalse(backend.postingsState.postings.values.any { it.status == "ARBITRATION" })
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = PostingsApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }
}
