/*
 * Seeds postings for the first company of the user keyed "1001" and marks the first product of a
 * posting awaiting packaging as needing a mark and a GTD. It then goes from the dashboard through
 * the postings list and the posting's detail to the SoldaRen screen. There one exemplar is
 * entered, the first submit checks it, and the second submit ships the posting. The checks read
 * the exemplar as the backend stored it and the posting's status on the backend. The test also
 * checks withButtonMode on a copied state that is never sent to the view model. The companion
 * shares one backend across the class.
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
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller.postings.postings.soldaRen.presentation.ButtonMode
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenFragment
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewMode
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewModel
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewState
import ru.renlero.seller.postings.postings.soldaRen.presentation.model.ExemplarStatusVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes
import stubs.server.postingsState

/** From the start: a posting's exemplar codes entered on its detail's exemplar screen, checked, then shipped. */
@RunWith(AndroidJUnit4::class)
class SoldaRenTest {

    @Test
    fun codesEnteredCheckedAndShipped() {
        ShadowChoreographer.setPaused(true)
        val state = backend.postingsState
        state.seed(backend.users.getValue("1001").companies.first().id)
        // first throws if seeding gave no posting awaiting packaging.
        val posting = state.postings.values.first { it.status == "AWAITING_PACKAGING" }
        // The flags are set on the backend's own product before sign-in, so the detail loaded
        // later already sees them. apply returns the product for the checks below.
        val product = posting.products.first().apply { markNeeded = true; gtdNeeded = true }
        PostingsApp.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        // Opens the detail of the chosen posting by its id once the list has content.
        list.onAction(PostingListAction.OnPostingClicked(posting.id))
        await { shownFragment(activity) is PostingDetailFragment }
        val detail = ViewModelProvider(shownFragment(activity)!!)[PostingDetailViewModel::class.java]
        await { detail.currentState().mode == PostingDetailViewState.Mode.Content }

        // The detail must be in Content before this action, which should open SoldaRenFragment.
        detail.onAction(PostingDetailEvent.OnSoldaRenClicked)
        await { shownFragment(activity) is SoldaRenFragment }
        val screen = ViewModelProvider(shownFragment(activity)!!)[SoldaRenViewModel::class.java]
        await { screen.currentState().mode == SoldaRenViewState.Mode.Content }
        val content = screen.currentState().content!!
        assertEquals(SoldaRenViewMode.WRITE, content.viewMode)
        // Only the product that needs codes, with one blank exemplar per unit.
        assertEquals(listOf(product.id), content.products.map { it.productId })
        assertEquals(ButtonMode.CHECK, screen.currentState().buttonMode)
        // While the server is still checking the codes, the button is disabled.
        val validating = screen.currentState().copy(content = content.copy(status = ExemplarStatusVO.VALIDATION_IN_PROGRESS))
        assertEquals(ButtonMode.DISABLED, validating.withButtonMode().buttonMode)

        // The GTD is typed with spaces around the slashes. The last two arguments are an empty
        // string and 0.
        screen.onAction(SoldaRenAction.OnSoldaRenEntered(product.id, MARK, "10702070 / 010125 / 0000001", "", 0))
        // This first submit is made while the button is in CHECK mode. Once the backend accepts
        // the codes, the button turns to SHIP.
        screen.onAction(SoldaRenAction.SubmitClicked)
        await { screen.currentState().buttonMode == ButtonMode.SHIP }
        // Sent with the GTD's groups joined by slashes.
        assertEquals("10702070/010125/0000001", product.exemplars.single()["gtd"])
        assertEquals(MARK, product.exemplars.single()["mandatory_mark"])

        // The second submit is made with the button in SHIP mode.
        screen.onAction(SoldaRenAction.SubmitClicked)
        // The status is read from the backend's posting object, which changes once shipping
        // reaches the backend.
        await { posting.status == "AWAITING_DELIVER" }
    }

    companion object {
        /**
         * Sent as the exemplar's mark, and expected back unchanged under "mandatory_mark".
         */
        private const val MARK = "0104600000000000215ABCDEFGHIJKL"
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            // For the user keyed "1001", the chosen push set is filled with the first element of
            // each default pair.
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
