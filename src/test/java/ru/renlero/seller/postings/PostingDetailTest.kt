/*
 * Goes from sign-in to a posting's detail without the shared helpers. It signs in with a PIN
 * against the backend, builds the activity, switches to the postings tab, and opens the first
 * posting row. It then compares the detail's id and product count with the backend's record. The
 * companion sets up the backend once for the class: it installs AndroidKeyStoreStandIn and records
 * push choices so that no pop-up stands between the dashboard and the tabs.
 */
package ru.renlero.seller.postings

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes
import stubs.server.postingsState

/** From the start: a posting tapped in the list opens its detail, loaded from the stand-in. */
@RunWith(AndroidJUnit4::class)
class PostingDetailTest {

    @Test
    fun aPostingOpensFromTheList() {
        // The detail's loading shimmer animates forever: with the choreographer paused the looper goes idle.
        ShadowChoreographer.setPaused(true)
        // Sign-in comes before building the activity, which is then expected to open onto the
        // dashboard.
        PostingsApp.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        // Setting the selected bottom-navigation item switches the tab, as a user's tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        // Pagination items need not all be postings; firstNotNullOf skips the others and throws if
        // no posting row exists. The generic cast is unchecked, so only the Item wrapper is tested
        // at runtime.
        val row = list.currentState().paginationState.items.firstNotNullOf { (it as? PaginationItem.Item<PostingItem>)?.value }

        // What the row sends when tapped.
        list.onAction(PostingListAction.OnPostingClicked(row.number))
        await { shownFragment(activity) is PostingDetailFragment }
        val detail = ViewModelProvider(shownFragment(activity)!!)[PostingDetailViewModel::class.java]
        await { detail.currentState().mode == PostingDetailViewState.Mode.Content }
        val content = detail.currentState().content!!
        // The row number is also the key into the backend's postings map, as the getValue below
        // relies on.
        assertEquals(row.number, content.postingId)
        val posting = backend.postingsState.postings.getValue(row.number)
        assertEquals(posting.products.size, content.products.size)
        assertTrue(content.products.isNotEmpty())
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Installed before the backend starts, ahead of any sign-in in the test.
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            // The push pop-up already answered, so the tabs show at once (as StartTest).
            backend.installPushRoutes().apply { chosen["1001"] = defaults.mapTo(mutableSetOf()) { it.first } }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }
}
