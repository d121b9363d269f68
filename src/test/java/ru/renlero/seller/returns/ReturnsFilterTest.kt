package ru.renlero.seller.returns

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.returns.common.pickRadioDialog.presentation.PickRadioDialogFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * From the program's start: the returns list's filter icon opens the filter sheet
 * (PickRadioDialogFragment), and a status picked there leaves only its returns in the list.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnsFilterTest {

    @Test
    fun theFilterDialogPicksAStatusAndTheListShowsOnlyItsReturns() {
        // fbs seeds the company's returns first; the two with the latest at are the ones whose
        // status changes.
        val offered = ReturnsScreens.fbs(backend!!).sortedByDescending { it.at }.take(2)
        // Changed under the state's lock and before returnsList starts the app, so the list's
        // first load already has the new status.
        synchronized(backend!!.reviewsState) { offered.forEach { it.statusName = "Compensation offered" } }
        val app = ReturnsScreens.returnsList(backend!!)
        // The filter icon beside the search field: the tappable node to its right.
        val field = app.allNodes().first { SemanticsActions.SetText in it.config }.boundsInRoot
        // The icon is the first textless clickable node at or right of the field's right edge that
        // overlaps its vertical span. For example, with a field whose right edge is 350 and whose
        // top and bottom are 100 and 160, a node at left 360, top 110, bottom 150 matches.
        app.click(app.allNodes().first {
            SemanticsActions.OnClick in it.config && app.textsOf(it).isEmpty() &&
                it.boundsInRoot.left >= field.right && it.boundsInRoot.top < field.bottom && it.boundsInRoot.bottom > field.top
        })
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PickRadioDialogFragment }
        app.await({ "the sheet shows ${app.texts()}" }) { "Awaiting decision" in app.texts() && "Compensation offered" in app.texts() }
        app.clickText("Compensation offered")
        val others = ReturnsScreens.fbs(backend!!).filter { it.statusName != "Compensation offered" }.map { "${it.postingNumber}-R" }
        app.await({ "the list shows ${app.texts()}" }) {
            val shown = app.texts()
            // Both halves are read from one snapshot of the screen, so a list still showing other
            // returns keeps the wait going.
            offered.all { "${it.postingNumber}-R" in shown } && others.none { it in shown }
        }
    }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
