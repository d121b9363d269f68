/*
 * Checks the in-app review trigger across real screens of SingleActivity. The test signs in, sets
 * the daily-entry counter to 3, and goes from the dashboard to the postings list and then into a
 * posting's detail, using the bottom navigation and the list view model. On the detail screen the
 * stored review date must still be 0, so opening a posting alone must not record it. Pressing back
 * must end with a nonzero stored date. ShadowReviewManagerFactory is installed through Config.
 */
package ru.renlero.seller.inAppUpdate

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * On the third day in a row the app is entered, leaving a posting asks for the store review (the review
 * library's FakeReviewManager stands in for Play); once its flow ends the day is kept, so the next ask waits 28 days.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowReviewManagerFactory::class])
class InAppReviewTest {
    @Test
    fun leavingAPostingOnTheThirdDayInARowRunsTheReviewFlow() {
        ShadowChoreographer.setPaused(true) // the loading shimmers animate forever
        KitScreens.signInWithPin(backend)
        val settings = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // commit writes synchronously, so the counter is stored before the activity below is
        // built.
        settings.edit().putInt("every_day_app_enter_counter_key", 3).commit()
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is DashboardFragment }
        // Setting selectedItemId runs the same selection as tapping the postings tab.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is PostingListFragment }
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        // Takes the first real posting row, skipping other pagination entries; firstNotNullOf
        // throws if there is none. The cast is unchecked, so only the outer Item type is tested.
        val row = list.currentState().paginationState.items.firstNotNullOf { (it as? PaginationItem.Item<PostingItem>)?.value }
        list.onAction(PostingListAction.OnPostingClicked(row.number))
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is PostingDetailFragment }
        // 0L is both the default passed in and the expected value, so the key must be absent or
        // still 0 before the posting is left.
        assertEquals(0L, settings.getLong("last_in_app_review_show_date_key", 0L))

        activity.onBackPressedDispatcher.onBackPressed()

        // Only a positive stored value is required, not any particular day.
        await({ "the review flow did not end" }) { settings.getLong("last_in_app_review_show_date_key", 0L) > 0L }
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
