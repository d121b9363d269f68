/*
 * Opens the competitive position widget's category picker from the dashboard in the running app,
 * then drives the picker through its ViewModel: load, search, select, confirm. The backend's
 * dashboard data is filled before sign-in, so the first dashboard load already sees it. The test
 * ends back on the dashboard, with the widget narrowed to the picked child category.
 */
package ru.renlero.seller.dashboard

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesAction
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesFragment
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesViewModel
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/**
 * From the tab in the running app: the competitive position widget's category opens the category
 * picker, which loads the sold-category tree and searches it; the confirmed category narrows the widget's
 * position to it.
 */
@RunWith(AndroidJUnit4::class)
class CompetitiveCategoryTest {
    @Test
    fun aCompetitiveCategoryIsPickedAndNarrowsThePosition() {
        ShadowChoreographer.setPaused(true) // the loaders spin
        // installDashboardRoutes returns the mutable data the routes serve; whatever is added to
        // it shows up in later responses.
        val data = backend.installDashboardRoutes()
        // One top-level category, Home, with two children: Kitchen (11) and Garden (12).
        data.categories += DashboardData.Category("1", "Home", listOf(DashboardData.Category("11", "Kitchen"), DashboardData.Category("12", "Garden")))
        // Sales are per category and company: in Kitchen, company 501 has 500 against 777's 900;
        // in Garden, 501 is the only seller.
        data.sales += DashboardData.Sale("11", "501", 500)
        data.sales += DashboardData.Sale("11", "777", 900)
        data.sales += DashboardData.Sale("12", "501", 100)
        // Sign-in happens before the activity is built, so the app starts straight into the
        // dashboard.
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        // Before any pick, the widget is labelled with the top-level category Home.
        val home = activity.getString(R.string.dashboard_competitive_position_category, "Home")
        KitScreens.await({ "dashboard: ${KitScreens.screenTexts(activity)}" }) { home in KitScreens.screenTexts(activity) }

        Taps.click(activity.window.decorView, home)
        KitScreens.await { KitScreens.shownFragment(activity) is CompetitiveCategoriesFragment }
        val picker = ViewModelProvider(KitScreens.shownFragment(activity)!!)[CompetitiveCategoriesViewModel::class.java]
        // The tree is read only after loading ends; earlier, the state's categories would not yet
        // hold the server's tree.
        KitScreens.await { !picker.currentState.isLoading }
        val tree = picker.currentState.categories
        assertEquals(listOf("Home"), tree.map { it.name })
        // The query has surrounding spaces and lower case, yet it still finds "Kitchen". The
        // assertion relies on the search trimming the query and matching regardless of case.
        picker.onAction(CompetitiveCategoriesAction.SearchQueryChanged(" kitch "))
        assertEquals(listOf("Kitchen"), picker.currentState.filteredCategories.map { it.name })
        // tree[0].nodes[0] is Kitchen, the first child of Home.
        picker.onAction(CompetitiveCategoriesAction.CategorySelected(tree[0].nodes[0]))
        picker.onAction(CompetitiveCategoriesAction.Confirm)

        // The widget now shows the seller's place in Kitchen: second of two.
        val kitchen = activity.getString(R.string.dashboard_competitive_position_category, "Kitchen")
        // Both conditions are awaited: Confirm must have returned to the dashboard, and the widget
        // must have reloaded under Kitchen.
        KitScreens.await({ "dashboard: ${KitScreens.screenTexts(activity)}" }) {
            KitScreens.shownFragment(activity) is DashboardFragment && kitchen in KitScreens.screenTexts(activity)
        }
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
