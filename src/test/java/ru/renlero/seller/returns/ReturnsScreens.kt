package ru.renlero.seller.returns

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailFragment
import ru.renlero.seller.returns.list.master.presentation.ReturnListFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.BackendStandIn
import stubs.server.ReviewsStandIn
import stubs.server.reviewsState

/**
 * The returns screens of the running app, as the tests reach them: the menu's returns section, the
 * list and a return's detail. Each test class starts the app once: the feature component is made
 * once per JVM. The test classes use a tall screen: the detail is a lazy list, which composes only
 * the rows that fit.
 */
internal object ReturnsScreens {

    private fun company(backend: BackendStandIn) = backend.users.getValue("1001").companies.first().id

    /** The company's FBS returns at the stand-in. */
    fun fbs(backend: BackendStandIn) = backend.reviewsState.apply { seed(company(backend)) }.returns.values
        .filter { it.companyId == company(backend) && it.schema == "FBS" }

    /** The app on the returns list, its newest FBS return shown. */
    fun returnsList(backend: BackendStandIn): RunningApp {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val app = RunningApp(backend)
        app.openSection<ReturnListFragment>(R.string.returns_list_title)
        val newest = fbs(backend).maxBy { it.at }
        app.await({ "the list shows ${app.texts()}" }) { "${newest.postingNumber}-R" in app.texts() }
        return app
    }

    /** The detail of the FBS return with the buyer's photos, opened from the list and loaded. */
    fun detail(backend: BackendStandIn): Pair<RunningApp, ReviewsStandIn.Return> {
        val app = returnsList(backend)
        val r = fbs(backend).single { it.photos.isNotEmpty() }
        // The return's row takes a finger's tap: a disabled row keeps its click in the semantics but ignores a tap.
        val row = app.allNodes().last { SemanticsActions.OnClick in it.config && "${r.postingNumber}-R" in app.textsOf(it) }
        assertFalse("the return's row is disabled", SemanticsProperties.Disabled in row.config)
        app.clickText("${r.postingNumber}-R")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }
        // The return awaits a decision, so its time for one shows.
        val timeForDecision = app.activity.getString(R.string.returns_detail_time_for_decision)
        app.await({ "the detail shows ${app.texts()}" }) { timeForDecision in app.texts() }
        return app to r
    }
}
