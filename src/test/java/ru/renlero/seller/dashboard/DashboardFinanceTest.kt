package ru.renlero.seller.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.dashboard.master.presentation.view.FinanceItemView
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/** FIN-1 from the tab in the running app: the finance widget's report button opens the finance report, which loads the latest period. */
@RunWith(AndroidJUnit4::class)
class DashboardFinanceTest {
    @Test
    fun theFinanceWidgetOpensTheReport() {
        val start = LocalDate.now().withDayOfMonth(1).atStartOfDay()
        val company = backend.installDashboardRoutes().company("501")
        company.periods += DashboardData.Period(8, start, start.plusMonths(1))
        company.operations += DashboardData.Operation(start.plusHours(1), "sales", 12_000)
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        // The widget's buttons are live once its report has loaded.
        KitScreens.await({ "finance widget: ${finance(activity)?.binding?.periodText?.text}" }) {
            finance(activity)?.binding?.infoButton?.hasOnClickListeners() == true
        }

        finance(activity)!!.binding.infoButton.performClick()
        KitScreens.await { KitScreens.shownFragment(activity) is FinanceReportFragment }
        // The report of the latest period, with the stand-in's sales line.
        KitScreens.await({ "report: ${KitScreens.screenTexts(activity)}" }) { "sales" in KitScreens.screenTexts(activity) }
    }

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
