package ru.renlero.seller.returns

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailFragment
import ru.renlero.seller.returns.list.master.presentation.ReturnListFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * RET-1 from the program's start: the menu's returns section opens the returns graph
 * (returnsNavigation), whose list shows the company's returns from the stand-in, and a return opens
 * its detail, which shows the return loaded from the stand-in (RET-3). Dispatchers.IO keeps its threads
 * here: the app's start runs its own IO work beside the list's.
 */
@RunWith(AndroidJUnit4::class)
class ReturnsNavigationTest {

    @Test
    fun theMenusReturnsSectionOpensTheReturnsListAndAReturnsDetail() {
        val app = RunningApp(backend!!)
        app.clickText(app.activity.getString(R.string.returns_list_title))
        app.await { app.shownFragment() is ReturnListFragment }
        val company = backend!!.users.getValue("1001").companies.first().id
        val newest = backend!!.reviewsState.returns.values.filter { it.companyId == company && it.schema == "FBS" }.maxBy { it.at }
        app.await({ "the list shows ${app.screenTexts()}" }) { "${newest.postingNumber}-R" in app.screenTexts() }

        app.clickText("${newest.postingNumber}-R")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }
        // The detail loaded from the stand-in: the return awaits a decision, so its time for one shows.
        val timeForDecision = app.activity.getString(R.string.returns_detail_time_for_decision)
        app.await({ "the detail shows ${texts(app)}" }) { timeForDecision in texts(app) }
    }

    /** The texts on screen, the compose roots laid out first (Robolectric draws no frame, where they would be). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(app: RunningApp): List<String> {
        roots(app.activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return app.screenTexts()
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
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
