/*
 * Adds two FBS postings with status AWAITING_DELIVER to BackendStandIn, signs in and opens the
 * postings tab. It checks that the list offers no mass selection at first and offers PRINT_LABEL
 * once the status filter is set to AWAITING_DELIVER. The multi-select screen must list exactly the
 * two added postings. Selecting all of them and sending FilterClick must leave a label task in
 * postingsState that covers both. The postings are added before sign-in, and each later step waits
 * on the shown fragment or on view-model state before acting.
 */
package ru.renlero.seller.postings

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterAction
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterDialogFragment
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectAction
import ru.renlero.seller.postings.postings.list.printLabelMulti.presentation.PrintLabelMultiSelectFragment
import ru.renlero.seller.postings.postings.list.printLabelMulti.presentation.PrintLabelMultiSelectViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.BackendStandIn
import stubs.server.postingsState

/**
 * From the start: the list filtered to postings awaiting delivery offers the mass selection, which
 * keeps the postings a label can be printed for; all of them selected, their labels are made on the stand-in.
 */
@RunWith(AndroidJUnit4::class)
class PrintLabelMassSelectTest {

    @Test
    fun labelsForTheSelectedPostings() {
        ShadowChoreographer.setPaused(true)
        // getValue throws if the user keyed "1001" is missing, and first throws if that user has
        // no company.
        val company = backend.users.getValue("1001").companies.first().id
        // List(2) runs the lambda with it = 0 and it = 1, giving creation times one hour and two
        // hours ago. apply sets statusId and tplIntegrationType on each posting before its id is
        // kept in eligible.
        val eligible = List(2) {
            backend.postingsState.add(company, "FBS", "AWAITING_DELIVER", LocalDateTime.now().minusHours(it + 1L))
                .apply { statusId = "354"; tplIntegrationType = "ozon" }.id
        }
        PostingsApp.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        // The filter chips are read only after the list reaches Content.
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        // Awaiting packaging (the first tab) offers no mass selection.
        assertEquals(PostingListViewState.MultiSelectType.NONE, list.currentState().multiSelectType)

        // first throws if there is no chip with id "status". The action opens the filter dialog,
        // which the next line waits for.
        list.onAction(PostingListAction.OnFilterChipClicked(list.currentState().filterState.filterList.first { it.id == "status" }))
        await { shownFragment(activity) is PostingListFilterDialogFragment }
        val filter = ViewModelProvider(shownFragment(activity)!!)[PostingListFilterViewModel::class.java]
        filter.onAction(PostingListFilterAction.StatusClicked("AWAITING_DELIVER"))
        // The status is chosen before Apply. The await below needs both the list shown again and
        // the mode switched, because the list's state can change after the dialog closes.
        filter.onAction(PostingListFilterAction.Apply)
        await { shownFragment(activity) is PostingListFragment && list.currentState().multiSelectType == PostingListViewState.MultiSelectType.PRINT_LABEL }

        list.onAction(PostingListAction.PostingsOnMassSelect)
        await { shownFragment(activity) is PrintLabelMultiSelectFragment }
        val select = ViewModelProvider(shownFragment(activity)!!)[PrintLabelMultiSelectViewModel::class.java]
        // mapNotNull keeps only PaginationItem.Item entries and takes each value's number. The
        // results are compared with eligible, which holds ids, so the number is expected to equal
        // the backend's posting id.
        fun rows() = select.currentState().paginationState.items.mapNotNull { (it as? PaginationItem.Item<PostingItem>)?.value?.number }
        // Sorting both sides ignores order but still counts repeats, so the screen must show
        // exactly the two added postings and no others.
        await { rows().sorted() == eligible.sorted() }
        // Everything is selected before FilterClick, and the wait below expects FilterClick to
        // create labels for that selection.
        select.onAction(PostingMultiSelectAction.ToggleSelectAll)
        select.onAction(PostingMultiSelectAction.FilterClick)
        // Passes when any label task lists the same ids, in any order, as eligible.
        await { backend.postingsState.labelTasks.values.any { it.postings.sorted() == eligible.sorted() } }
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun start() {
            // PostingsApp.startBackend supplies the backend that stop shuts down after the class.
            backend = PostingsApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }
}
