package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.PostingsApp.tapText
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationFragment
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationViewModel
import ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation.ArbitrationMultiSelectFragment
import ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation.ArbitrationMultiSelectViewModel
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterAction
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterDialogFragment
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectAction
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class ArbitrationMassDisputeTest : PostingsAppTest() {

    /** Postings the warehouse did not accept, selected together on the disputes' status, open one dispute. */
    @Test
    fun notAcceptedPostingsDisputedTogether() {
        // Index 0 and 1 give ages of one and two hours through it + 1L. Only the ids are kept, and
        // they are sorted so later comparisons ignore order.
        val notAccepted = List(2) {
            backend.postingsState.add(companyId(backend), "FBS", "NOT_ACCEPTED", LocalDateTime.now().minusHours(it + 1L))
        }.map { it.id }.sorted()
        val (activity, list) = postingsTab(backend)
        // The status chip is found by its id in the current filter state, and first throws if no
        // chip has that id.
        list.onAction(PostingListAction.OnFilterChipClicked(list.currentState().filterState.filterList.first { it.id == "status" }))
        await { shownFragment(activity) is PostingListFilterDialogFragment }
        val filter = shownViewModel<PostingListFilterViewModel>(activity)
        filter.onAction(PostingListFilterAction.StatusClicked("ARBITRATION"))
        filter.onAction(PostingListFilterAction.Apply)
        // Both conditions matter: the list fragment must be back on top, and its state must have
        // switched to the ARBITRATION multi-select type before mass select is sent.
        await { shownFragment(activity) is PostingListFragment && list.currentState().multiSelectType == PostingListViewState.MultiSelectType.ARBITRATION }

        list.onAction(PostingListAction.PostingsOnMassSelect)
        await { shownFragment(activity) is ArbitrationMultiSelectFragment }
        val select = shownViewModel<ArbitrationMultiSelectViewModel>(activity)
        // Non-item pagination entries drop out through as? and mapNotNull. An exact sorted match
        // means both seeded postings, and no others, are loaded before select all.
        await { select.currentState().paginationState.items.mapNotNull { (it as? PaginationItem.Item<PostingItem>)?.value?.number }.sorted() == notAccepted }
        select.onAction(PostingMultiSelectAction.ToggleSelectAll)
        // The first button: a dispute for the selected postings.
        tapText(activity, "Posting arbitration button title")
        await { shownFragment(activity) is ArbitrationFragment }
        val arbitration = shownViewModel<ArbitrationViewModel>(activity)
        await { arbitration.currentState().arbitrationPostingList.isNotEmpty() }
        // Sorted numbers let a different order on the arbitration screen pass, while a missing or
        // extra posting fails.
        assertEquals(notAccepted, arbitration.currentState().arbitrationPostingList.map { it.postingNumber }.sorted())
    }
}
