/*
 * Uses the backend and PostingsApp helpers from PostingsAppTest to add a delivering FBS posting,
 * open the postings tab and that posting's detail, and then select the postings tab a second time
 * and wait for PostingListFragment.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDateTime
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller_app.R
import stubs.server.postingsState

/** A second tap on the postings tab, from a posting's detail, goes back to the tab's posting list. */
@RunWith(AndroidJUnit4::class)
class PostingsTabReselectTest : PostingsAppTest() {

    @Test
    fun tappingTheShownTabAgainShowsItsFirstScreen() {
        // The posting is added before postingsTab runs, so it is already in the backend when the
        // list loads and openPosting can find its id.
        val posting = backend.postingsState.add(companyId(backend), "FBS", "DELIVERING", LocalDateTime.now().withNano(0))
        val (activity, list) = postingsTab(backend)
        openPosting(activity, list, posting.id)

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        // The message lambda reports which fragment is shown if the wait gives up.
        await({ "shown: ${shownFragment(activity)}" }) { shownFragment(activity) is PostingListFragment }
    }
}
