/*
 * Drives the running app through the company picker and the unsupported-company alert, reading its
 * Compose UI through semantics nodes found in the view tree rather than through a Compose test
 * rule. The test adds a second company marked unsupported to user 1001 at BackendStandIn and opens
 * the picker. It clicks that company's row and waits for the alert's text, checking that the
 * stored token still names the first company. After confirming the alert, it marks the current
 * company unsupported and advances the main looper ten minutes. dialogNodes searches every window,
 * so the alert is found even in a window of its own; nodes searches one view.
 */
package ru.renlero.seller_app.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * A company the server marks unsupported, picked in the menu's company field, is not switched to: the app
 * shows why (CrossBorderAlertScreen over the screens) until the alert is confirmed; the current company marked
 * unsupported later shows the alert at the app's next check, ten minutes on.
 */
@RunWith(AndroidJUnit4::class)
class UnsupportedCompanyAlertTest {
    @Test
    fun pickingACompanyMarkedUnsupportedShowsWhy() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever
        // Added before RunningApp is built, so the user's company list holds it from the app's
        // start; only unsupportedReason sets it apart from the first company.
        backend.users.getValue("1001").companies +=
            BackendStandIn.Company(id = "502", name = "Second Company", unsupportedReason = "CROSSBORDER")
        val app = RunningApp(backend)
        // The cast gives access to the repositories the asserts read; it throws ClassCastException
        // if the holder keeps another component type.
        val component = AppComponentHolder.appComponent as AppComponent2

        app.clickTag("current_company_text")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PickDialogFragment }
        val picker = app.shownFragment()!!.requireView()
        // The picker's rows fill in after the fragment shows, so the click waits for the company's
        // text; on failure the message lists every text seen.
        app.await({ "the picker shows ${nodes(picker).flatMap { it.texts() }}" }) { nodes(picker).any { "Second Company" in it.texts() } }
        // subtree lists a node before its descendants, so last picks the deepest clickable node
        // whose subtree holds the name rather than an outer clickable container; the click runs
        // the node's OnClick action, as a tap does.
        nodes(picker).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> "Second Company" in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The alert is sought in all windows, not only the activity's view; the message prints the
        // view model's state for diagnosis.
        app.await({ "the alert state is ${app.activity.getViewModel().viewState}, the windows show ${dialogTexts()}" }) {
            "Company not supported" in dialogTexts()
        }
        // The token still reads 501, the company the user started on: picking an unsupported
        // company leaves the current company unchanged.
        assertEquals("501", component.accountRepository().getToken())
        // The label is read from resources, so the match follows the string's text in the test's
        // locale.
        val confirm = app.activity.getString(ru.renlero.seller_app.R.string.auth_crossborder_dialog_confirm_button)
        dialogNodes().last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> confirm in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.await({ "the windows show ${dialogTexts()}" }) { "Company not supported" !in dialogTexts() }

        // The app checks the companies every 10 minutes: the current one, marked unsupported since, shows why.
        backend.users.getValue("1001").companies.replaceAll { if (it.id == "501") it.copy(unsupportedReason = "CROSSBORDER") else it }
        // Advancing the main looper's clock ten minutes runs the tasks posted with delays up to
        // that, which includes the periodic company check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        app.await({ "the alert state is ${app.activity.getViewModel().viewState}" }) { "Company not supported" in dialogTexts() }
    }

    /** The semantics of every window (the alert is a dialog window of its own), each laid out as a frame does. */
    private fun dialogNodes(): List<SemanticsNode> {
        // WindowManagerGlobal is a hidden platform class, reached by reflection; its private
        // mViews list holds each added window's root view, hence isAccessible below.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // Dialogs Robolectric reports as shown and still showing are added too, and distinct drops
        // a decor view found both ways.
        val windows = views.filterIsInstance<View>() + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return windows.distinct().flatMap { roots(it) }.flatMap { it.subtree() }
    }

    private fun dialogTexts() = dialogNodes().flatMap { it.texts() }

    private fun nodes(v: View): List<SemanticsNode> = roots(v).flatMap { it.subtree() }

    /**
     * The ViewRootForTest branch comes before ViewGroup, so a Compose root is not walked as a
     * plain view group; views with no Compose root give nothing.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun roots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> {
            // With the choreographer paused no frame lays the tree out, so a layout pass is forced
            // before reading, or nodes composed since the last pass could be missed.
            v.measureAndLayoutForTest()
            // The unmerged tree keeps each Text on its own node, so texts() sees labels even
            // inside clickable rows that merge their descendants.
            listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /**
     * A node without a Text property gives an empty list; one with several text parts gives each
     * of them.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    companion object {
        /**
         * Set once by startBackend before any test and shared by the class's tests; lateinit
         * throws on access if that step did not run.
         */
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
