/*
 * Drives the finance report end to end in the running app. The dashboard's finance widget opens
 * the report, and the report's period picker switches it to an older period. The two periods and
 * their operations are set on company 501 before sign-in. The report and the picker are then
 * driven through their ViewModels, and the check is the report state's turnover for the picked
 * period.
 */
package ru.renlero.seller.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportAction
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportFragment
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportViewModel
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodDialogFragment
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodViewModel
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickPeriodAction
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.dashboard.master.presentation.view.FinanceItemView
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/**
 * From the tab in the running app: the finance widget's report button opens the finance report, which loads
 * the latest period; another period picked in the period picker is shown.
 */
@RunWith(AndroidJUnit4::class)
class DashboardFinanceTest {
    @Test
    fun theFinanceWidgetOpensTheReport() {
        // The start of the current month at midnight: the boundary between period 7 (last month)
        // and period 8 (this month).
        val start = LocalDate.now().withDayOfMonth(1).atStartOfDay()
        val company = backend.installDashboardRoutes().company("501")
        company.periods += DashboardData.Period(7, start.minusMonths(1), start)
        company.periods += DashboardData.Period(8, start, start.plusMonths(1))
        // 5,000 falls three days before the boundary, in period 7; 12,000 falls an hour after it,
        // in period 8.
        company.operations += DashboardData.Operation(start.minusDays(3), "sales", 5_000)
        company.operations += DashboardData.Operation(start.plusHours(1), "sales", 12_000)
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        // The widget's buttons are live once its report has loaded.
        KitScreens.await({ "finance widget: ${finance(activity)?.binding?.periodText?.text}" }) {
            // The message shows the widget's period text if the wait fails.
            finance(activity)?.binding?.infoButton?.hasOnClickListeners() == true
        }

        // performClick runs the report button's listener, which the wait above confirmed is set.
        finance(activity)!!.binding.infoButton.performClick()
        KitScreens.await { KitScreens.shownFragment(activity) is FinanceReportFragment }
        // The report of the latest period, with the stand-in's sales line.
        KitScreens.await({ "report: ${KitScreens.screenTexts(activity)}" }) { "sales" in KitScreens.screenTexts(activity) }

        // The period title opens the picker, which lists the stand-in's periods; the picked one is shown.
        val report = ViewModelProvider(KitScreens.shownFragment(activity)!!)[FinanceReportViewModel::class.java]
        // The picker is opened by sending OpenHelp; the next wait confirms it is the period picker
        // that appears.
        report.onAction(FinanceReportAction.OpenHelp)
        KitScreens.await { KitScreens.shownFragment(activity) is PickFinancePeriodDialogFragment }
        val periods = ViewModelProvider(KitScreens.shownFragment(activity)!!)[PickFinancePeriodViewModel::class.java]
        // Both server periods must be listed before an item is picked from the list.
        KitScreens.await { periods.currentState().list.size == 2 }
        // Period 7 is chosen by id, so the list's order does not matter.
        periods.onAction(PickPeriodAction.ItemClickedAction(periods.currentState().list.first { it.periodId == 7L }))
        // Both conditions are awaited, so the data is read only once the report has switched to 7
        // and is no longer loading.
        KitScreens.await({ "report: ${report.currentState}" }) { report.currentState.currentPeriodItemId == 7L && !report.currentState.isLoading }
        // Only the 5,000 operation lies in period 7; the 12,000 one belongs to period 8.
        assertEquals(5_000L, report.currentState.data!!.turnovers)
    }

    /**
     * The first FinanceItemView found depth-first under the decor view, or null before the widget
     * is attached.
     */
    private fun finance(activity: SingleActivity): FinanceItemView? = find(activity.window.decorView)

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
