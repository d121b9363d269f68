/*
 * Opens the dashboard chart's unit picker in the running app and picks the item unit. The chart
 * view is found by searching the activity's View tree. The picker is a Compose dialog, read and
 * clicked through its semantics nodes. The chart's unit label is checked before the pick (money)
 * and after it (items), so the change is seen end to end.
 */
package ru.renlero.seller.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupDialogFragment
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/** In the running app: the chart's unit opens the unit picker, and the unit picked there rebuilds the chart in it. */
@RunWith(AndroidJUnit4::class)
class DashboardChartTest {
    @Test
    fun theChartsUnitIsPickedInItsDialog() {
        val data = backend.installDashboardRoutes()
        // One bought-out order today for company 501, so the chart has a value to draw.
        data.company("501").orders += DashboardData.Order(LocalDate.now(), 1500.0, 3, boughtOut = true)
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        val money = activity.getString(R.string.dashboard_chart_unit_money)
        val items = activity.getString(R.string.dashboard_chart_unit_item)
        // The unit label starts as money. The wait is read through safe calls because the chart
        // may not be inflated yet.
        KitScreens.await({ "chart: ${chart(activity)?.binding?.unitText?.text}" }) { chart(activity)?.binding?.unitText?.text?.toString() == money }

        // The current-unit text is the control that opens the picker; performClick runs its click
        // listener.
        chart(activity)!!.binding.currentUnitTypeText.performClick()
        KitScreens.await { KitScreens.shownFragment(activity) is PickRadioGroupDialogFragment }
        // The picker draws in its own window, so its decor view is searched.
        val dialog = (KitScreens.shownFragment(activity) as DialogFragment).dialog!!.window!!.decorView
        // Both option labels must be present before clicking; otherwise click would find no node.
        KitScreens.await { texts(dialog).containsAll(listOf(money, items)) }
        click(dialog, items)

        // The label switching to items shows that the pick reached the chart and rebuilt it.
        KitScreens.await({ "chart: ${chart(activity)?.binding?.unitText?.text}" }) { chart(activity)?.binding?.unitText?.text?.toString() == items }
    }

    /**
     * The chart is the first ChartView found depth-first under the activity's decor view, or null
     * while none is attached.
     */
    private fun chart(activity: SingleActivity): ChartView? = find(activity.window.decorView)

    /**
     * firstNotNullOfOrNull stops at the first child subtree that contains a ChartView.
     */
    private fun find(view: View): ChartView? = when (view) {
        is ChartView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A ViewRootForTest yields its unmerged semantics tree in pre-order. A ViewGroup recurses into
     * its children. Other views yield nothing.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.subtree() }
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(v: View) = nodes(v).flatMap { it.texts() }

    private fun click(v: View, text: String) {
        // The last clickable node in pre-order whose subtree holds the text is taken, so an
        // option's own row wins over any clickable container around it. If nothing matches, last
        // throws.
        val node = nodes(v).last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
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
