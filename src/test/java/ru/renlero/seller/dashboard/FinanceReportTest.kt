/*
 * Checks the dashboard's finance widget end to end under Robolectric. The class backend is given
 * company 501 with one period and one sales operation in the current month. The test signs in and
 * waits until the FinanceItemView's more-info container has a click listener; tapping it must
 * start a view intent, read from the application shadow. Tapping the info button opens the report
 * fragment, whose view model then gets an info-icon action directly, and the info dialog's view
 * model must hold the same title and description as plain texts.
 */
package ru.renlero.seller.dashboard

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportAction
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportFragment
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportViewModel
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.dashboard.master.presentation.view.FinanceItemView
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogFragment
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogViewModel
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/**
 * From the tab in the running app: the finance widget's other button opens the full report on the web;
 * the report's info icon opens its help in the info dialog.
 */
@RunWith(AndroidJUnit4::class)
class FinanceReportTest {
    @Test
    fun theWebReportAndTheReportsHelpOpen() {
        // The period runs from the start of this month's first day to the same point a month
        // later. The operation placed one hour after its start therefore falls inside it, whatever
        // day the test runs.
        val start = LocalDate.now().withDayOfMonth(1).atStartOfDay()
        val company = backend.installDashboardRoutes().company("501")
        company.periods += DashboardData.Period(8, start, start.plusMonths(1))
        company.operations += DashboardData.Operation(start.plusHours(1), "sales", 12_000)
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        // Waiting for the click listener, not just for the view, lets the test tap only a widget
        // that already has its click handling bound.
        KitScreens.await { finance(activity)?.binding?.moreInfoContainer?.hasOnClickListeners() == true }

        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        finance(activity)!!.binding.moreInfoContainer.performClick()
        var opened: Intent? = null
        // The elvis keeps the first intent taken from the shadow's queue; later polls would return
        // null.
        KitScreens.await({ "no page opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        // Only the intent's action is checked here, not its URL.
        assertEquals(Intent.ACTION_VIEW, opened!!.action)

        finance(activity)!!.binding.infoButton.performClick()
        KitScreens.await { KitScreens.shownFragment(activity) is FinanceReportFragment }
        val report = ViewModelProvider(KitScreens.shownFragment(activity)!!)[FinanceReportViewModel::class.java]
        // The action is sent only after loading ends with data, so the view model handles the info
        // click in its loaded state.
        KitScreens.await { !report.currentState.isLoading && report.currentState.data != null }
        // The click goes straight to the view model instead of through the UI, with the title and
        // description as plain strings.
        report.onAction(FinanceReportAction.OnInfoIconClick("Finance report", "How the balance is counted"))
        KitScreens.await { KitScreens.shownFragment(activity) is CommonInfoDialogFragment }
        val info = ViewModelProvider(KitScreens.shownFragment(activity)!!)[CommonInfoDialogViewModel::class.java].currentState
        // Comparing pairs checks the title and the description in one assertion. Both must come
        // back as UiText.PlainText.
        assertEquals(UiText.PlainText("Finance report") to UiText.PlainText("How the balance is counted"), info.title to info.description)
    }

    private fun finance(activity: SingleActivity): FinanceItemView? = find(activity.window.decorView)

    /**
     * Searches depth first over the children in order, and returns the first FinanceItemView or
     * null if the tree has none.
     */
    private fun find(view: View): FinanceItemView? = when (view) {
        is FinanceItemView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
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
