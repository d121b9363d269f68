/*
 * Runs the whole app against its own backend, started once for the class with the same setup as
 * PostingsApp.startBackend. The test signs in, opens the postings tab, swipes an
 * AWAITING_PACKAGING posting to split, and moves a single-unit product into the new package. It
 * then assembles and checks that the backend now holds a second part numbered "-2". The list and
 * split view models are taken from whichever fragment is shown after each wait.
 */
package ru.renlero.seller.postings

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction.OnPostingSplitAssemblyCancel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller.postings.postings.list.master.presentation.model.PostingSwipeAction
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitEvent
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitFragment
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes
import stubs.server.postingsState

/** From the start: a posting swiped to split opens the split screen; a product moved to a new package ships as two postings. */
@RunWith(AndroidJUnit4::class)
class PostingSplitTest {

    @Test
    fun aSplitReachesTheStandIn() {
        // With the choreographer paused, endlessly animating shimmers stop posting frames, so the
        // looper can go idle.
        ShadowChoreographer.setPaused(true)
        PostingsApp.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        // ViewModelProvider on the shown fragment returns that fragment's own view model.
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        // Takes the first row whose posting is AWAITING_PACKAGING in the backend; getValue throws
        // if a row's number is unknown to the backend.
        val number = list.currentState().paginationState.items
            .mapNotNull { (it as? PaginationItem.Item<PostingItem>)?.value?.number }
            .first { backend.postingsState.postings.getValue(it).status == "AWAITING_PACKAGING" }

        // The split swipe caches the posting and asks; the dialog's split button signals the list.
        list.swipeAction(number, PostingSwipeAction.TO_SPLIT)
        list.onAction(OnPostingSplitAssemblyCancel)
        await { shownFragment(activity) is PostingSplitFragment }
        val split = ViewModelProvider(shownFragment(activity)!!)[PostingSplitViewModel::class.java]
        // Two postings means the original one plus the empty package to drop into.
        await { split.currentState().postings.size == 2 }
        // indexOfFirst returns -1 if the first package has no product with quantity 1, and that -1
        // is then passed to the drop.
        val single = split.currentState().postings[0].products.indexOfFirst { it.quantity == 1 }

        // A single unit dropped on the empty package moves at once; assembling sends both packages.
        split.onAction(PostingSplitEvent.OnDropProductEvent(productPosition = single, postingFrom = 0, postingTo = 1))
        // The assembly button shows only once the drop has moved the unit.
        assertEquals(true, split.currentState().assemblyButtonState.isVisible)
        split.onAction(PostingSplitEvent.OnAssemblyClicked)
        // The new part keeps the number up to its last '-' and ends in 2, for example "123-0001-1"
        // becomes "123-0001-2".
        val part = "${number.substringBeforeLast('-')}-2"
        await { backend.postingsState.postings[part] != null }
        // After assembly, the original posting is AWAITING_DELIVER and the new part holds one
        // product with quantity 1.
        assertEquals("AWAITING_DELIVER", backend.postingsState.postings.getValue(number).status)
        assertEquals(listOf(1), backend.postingsState.postings.getValue(part).products.map { it.quantity })
        await { shownFragment(activity) !is PostingSplitFragment }
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            // Each user's chosen push settings are pre-filled with the first element of every
            // default pair, so no push pop-up stands between sign-in and the tabs.
            backend.installPushRoutes().apply { chosen["1001"] = defaults.mapTo(mutableSetOf()) { it.first } }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }
}
