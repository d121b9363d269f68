/*
 * Taps the dashboard chart's hint button in the running app and checks that the info dialog
 * appears with the chart hint's title. The chart view is found by a depth-first View search. The
 * dialog's Compose texts are read from every semantics root in its window. The routes are
 * installed without data, since the hint needs none.
 */
package ru.renlero.seller.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogFragment
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installDashboardRoutes

/** In the running app: the chart's hint opens the info dialog under the hint's title. */
@RunWith(AndroidJUnit4::class)
class DashboardHintTest {
    @Test
    fun theChartsHintOpensTheInfoDialog() {
        backend.installDashboardRoutes()
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        // There is no wait for DashboardFragment. The hint button gaining a click listener is
        // enough to show the chart is bound and the tap will act.
        KitScreens.await { chart(activity)?.binding?.hintButton?.hasOnClickListeners() == true }

        // performClick runs the listener directly on the view.
        chart(activity)!!.binding.hintButton.performClick()
        KitScreens.await { KitScreens.shownFragment(activity) is CommonInfoDialogFragment }
        // The info dialog has its own window, so its decor view is searched for texts.
        val dialog = (KitScreens.shownFragment(activity) as DialogFragment).dialog!!.window!!.decorView
        // Only the title is checked, and it is looked up by resource so the check does not depend
        // on locale.
        KitScreens.await({ "dialog: ${texts(dialog)}" }) { activity.getString(R.string.dashboard_chart_hint_title) in texts(dialog) }
    }

    private fun chart(activity: SingleActivity): ChartView? = find(activity.window.decorView)

    private fun find(view: View): ChartView? = when (view) {
        is ChartView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Walks every Compose root under v, reads each unmerged node's Text values, and recurses
     * through ViewGroups; other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.subtree() }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node first, then each child's subtree.
     */
    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // installAsBackend points the app at this server for the whole class; stopBackend
            // shuts it down.
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
