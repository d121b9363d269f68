/*
 * Drives the signed-in app under Robolectric from the dashboard through the postings tab to the
 * act list and then to one act's detail, sending each screen's view model the action its button or
 * row would send. Each step waits with await until the shown fragment changes, then reads that
 * fragment's view model, so the steps only work in this order. The companion starts one
 * BackendStandIn for the whole class and shuts it down afterwards. The final checks compare the
 * detail's state with the postings held in that backend's postingsState.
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
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailFragment
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewModel
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewState
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListAction
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListFragment
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewModel
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewState
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItemAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes
import stubs.server.postingsState

/** From the start: the acts button of the posting list opens the act list, an act row its detail, loaded. */
@RunWith(AndroidJUnit4::class)
class PostingsCarriageDetailTest {

    @Test
    fun anActOpensFromTheActList() {
        // The detail's loading shimmer animates forever: with the choreographer paused the looper goes idle.
        ShadowChoreographer.setPaused(true)
        // Sign-in happens before the activity is built, and the next await expects the activity to
        // open on DashboardFragment.
        PostingsApp.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        // Scoping ViewModelProvider to the shown fragment returns the view model kept in that
        // fragment's store, so the action below reaches the screen on display.
        val postings = ViewModelProvider(shownFragment(activity)!!)[
            ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel::class.java]

        // What the acts button sends.
        postings.onAction(PostingListAction.OnCarriageListClicked)
        await { shownFragment(activity) is CarriageListFragment }
        val list = ViewModelProvider(shownFragment(activity)!!)[CarriageListViewModel::class.java]
        await { list.currentState().mode == CarriageListViewState.Mode.Content }
        // first throws if no row carries GO_TO_DETAIL, which fails the test here; that is the row
        // whose tap is expected to open a detail.
        val row = list.currentState().content.first { it.carriageItemAction == CarriageItemAction.GO_TO_DETAIL }

        // What the row sends when tapped.
        list.onAction(CarriageListAction.OnCarriageItemClicked(row))
        await { shownFragment(activity) is CarriageDetailFragment }
        val detail = ViewModelProvider(shownFragment(activity)!!)[CarriageDetailViewModel::class.java]
        // The detail is read only once its mode is Content, and carriageDetailVO is then taken
        // with !!, so a null there fails the test.
        await { detail.currentState().mode == CarriageDetailViewState.Mode.Content }
        val act = detail.currentState().carriageDetailVO!!
        assertEquals(row.deliveryMethodId, act.deliveryMethodId)
        // inAct comes from the backend's own postings. The isNotEmpty check keeps the set
        // comparison from passing on two empty sets, and toSet makes that comparison ignore order
        // and repeats.
        val inAct = backend.postingsState.postings.values.filter { it.carriageId == act.carriageId }
        assertTrue(inAct.isNotEmpty())
        assertEquals(inAct.map { it.id }.toSet(), detail.currentState().postings.map { it.id }.toSet())
    }

    companion object {
        /**
         * Assigned once in startBackend before any test runs, and shared by every test in the
         * class.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // The chained call yields the started backend that the tests use and that stopBackend
            // shuts down.
            backend = BackendStandIn().start().installAsBackend()
            // The push pop-up already answered, so the tabs show at once (as StartTest).
            backend.installPushRoutes().apply { chosen["1001"] = defaults.mapTo(mutableSetOf()) { it.first } }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Runs once, after every test in the class has finished.
            backend.shutdown()
        }
    }
}
