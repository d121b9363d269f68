package ru.renlero.seller.returns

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
 * its detail. Dispatchers.IO keeps its threads here: the app's start runs its own IO work beside the list's.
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
        // Only the destination: the detail's own loads can lose their state to each other (README, returns).
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }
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
