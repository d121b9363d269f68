package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertFalse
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
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectAction
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class ArbitrationMassSelectTest : PostingsAppTest() {

    /** Postings in a dispute, selected together on the disputes' status, go back to awaiting delivery. */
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
        // Besides the condition, this await gets a text built from the shown fragment, the list
        // rows, the select type and the chip ids.
        await({ "shown ${shownFragment(activity)}, rows ${rows(list)}, ${list.currentState().multiSelectType}, chips ${list.currentState().filterState.filterList.map { it.id }}" }) {
            shownFragment(activity) is PostingListFragment && list.currentState().multiSelectType == PostingListViewState.MultiSelectType.ARBITRATION
        }

        list.onAction(PostingListAction.PostingsOnMassSelect)
        await { shownFragment(activity) is ArbitrationMultiSelectFragment }
        val select = shownViewModel<ArbitrationMultiSelectViewModel>(activity)
        // This is a local function so that each call rereads currentState, and each await poll
        // sees the latest items.
        fun selectable() = select.currentState().paginationState.items.mapNotNull { (it as? PaginationItem.Item<PostingItem>)?.value?.number }
        // Equal sorted id lists mean both postings are loaded and nothing else is listed before
        // select all.
        await { selectable().sorted() == disputed.map { it.id }.sorted() }
        select.onAction(PostingMultiSelectAction.ToggleSelectAll)
        // The second button: to awaiting delivery.
        select.onAction(PostingMultiSelectAction.FilterClick)
        await { disputed.all { it.status == "AWAITING_DELIVER" } }
        assertFalse(backend.postingsState.postings.values.any { it.status == "ARBITRATION" })
    }
}
