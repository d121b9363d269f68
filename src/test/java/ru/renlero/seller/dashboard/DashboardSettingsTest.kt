package ru.renlero.seller.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * In the running app: a widget part switched off in the widget settings is gone from the dashboard when the
 * user goes back (the system back pops the settings screen).
 */
@RunWith(AndroidJUnit4::class)
class DashboardSettingsTest {

    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun forgetIdConfig() {
        ru.renlero.id.core.OzonId.config = null
    }

    @Test
    fun aWidgetSwitchedOffInTheSettingsLeavesTheDashboard() {
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(ru.renlero.seller_app.core.SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        val todaysPackaging = activity.getString(R.string.dashboard_fbs_summary_package_label)
        // The packaging label is the visible sign that the FBS summary widget is on the dashboard;
        // the last wait expects it to be absent.
        KitScreens.await({ "dashboard: ${KitScreens.screenTexts(activity)}" }) { todaysPackaging in KitScreens.screenTexts(activity) }

        // The settings button is a Compose node, not a view, so it is found in the semantics trees
        // by test tag and clicked through its OnClick action. first throws if no node carries the
        // tag.
        val settingsButton = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "widget_settings_button" }
        settingsButton.config[SemanticsActions.OnClick].action!!.invoke()
        // The settings fragment is matched by its simple class name, given as a string.
        KitScreens.await { KitScreens.shownFragment(activity)?.javaClass?.simpleName == "DashboardSettingsFragment" }
        val summaryRow = activity.getString(R.string.dashboard_fbs_summary_title)
        // The FBS card is below the screen's fold: the list is scrolled to it.
        val cards = activity.findViewById<RecyclerView>(R.id.widgetList)!!
        KitScreens.await({ "settings: ${texts(activity.window.decorView)}" }) {
            // Each failed check scrolls the list 200 px down and returns false, so await keeps
            // polling. label matches only shown text views, so a row that is not yet on screen
            // does not count.
            label(activity.window.decorView, summaryRow) != null || run { cards.scrollBy(0, 200); false }
        }
        // The label itself may carry no listener, so the click goes to its nearest ancestor that
        // has one.
        clickableParent(label(activity.window.decorView, summaryRow)!!).performClick()

        // Back goes through the activity's dispatcher, so any registered back callback gets it
        // first.
        activity.onBackPressedDispatcher.onBackPressed()
        KitScreens.await({ "showing ${KitScreens.shownFragment(activity)}" }) { KitScreens.shownFragment(activity) is DashboardFragment }
        KitScreens.await({ "dashboard: ${KitScreens.screenTexts(activity)}" }) { todaysPackaging !in KitScreens.screenTexts(activity) }
    }

    @Test
    fun aStoredEmptyWidgetOrderStillOpensTheDashboard() {
        KitScreens.signInWithPin(backend)
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("app_settings", 0).edit().putString("widgets_key", "[]").commit()
        val activity = Robolectric.buildActivity(ru.renlero.seller_app.core.SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        // The test passes once the tagged node exists; no widget content is checked.
        KitScreens.await { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "widget_settings_button" } }
    }

    /**
     * Searches depth first and returns the first shown TextView whose text equals text exactly, or
     * null if there is none.
     */
    private fun label(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Lists every TextView as text/isShown, in tree order, for the failure message of the settings
     * wait.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf("${view.text}/${view.isShown}")
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks up the parents until it reaches a view with a click listener. The cast to View throws
     * if the walk passes the top of the view tree without finding one.
     */
    private fun clickableParent(view: View): View = if (view.hasOnClickListeners()) view else clickableParent(view.parent as View)

    /**
     * Each ViewRootForTest hosts Compose content, and its unmerged tree is flattened, so nested
     * nodes are searched one by one. Plain view groups are descended into.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.subtree() }
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node first, then each child's subtree in turn.
     */
    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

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
