/*
 * Starts the app signed in under Robolectric, waits for the dashboard, switches the bottom bar to
 * postings, and checks that the posting list sits inside the postings navigation graph and loads
 * content. Each step waits on the shown fragment before the next one runs. The companion starts
 * one BackendStandIn for the class, with the push choice already made for the user keyed "1001",
 * and shuts the backend down afterwards.
 */
package ru.renlero.seller.postings

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.posting.screen.PostingsGraphScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes

/** From the start: the bottom bar's postings tab opens the postings graph on the posting list. */
@RunWith(AndroidJUnit4::class)
class PostingsTabTest {

    @Test
    fun thePostingsTabOpensThePostingList() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        PostingsApp.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }

        // Assigning selectedItemId selects the item in the same way a tap would, which calls the
        // view's selection listener.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // generateSequence starts at the current destination and follows parent until it reaches
        // null, so the check passes if the list is nested at any depth under PostingsGraphScreen's
        // route. For example, list, then postings graph, then root finds the route at the second
        // step. A null current destination gives an empty sequence, and the check fails.
        assertTrue(generateSequence(nav.currentDestination) { it.parent }.any { it.route == PostingsGraphScreen.name })
        // The list loads the seller's postings from the stand-in.
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        // No posting is added in this class, so this passes only if the backend already holds
        // postings for the signed-in seller.
        assertTrue(list.currentState().paginationState.items.isNotEmpty())
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            // The push pop-up already answered, so the tabs show at once (as StartTest).
            backend.installPushRoutes().apply { chosen["1001"] = defaults.mapTo(mutableSetOf()) { it.first } }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Runs once after every test in the class.
            backend.shutdown()
        }
    }
}
