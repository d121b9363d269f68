package ru.renlero.seller.menuScreen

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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** The menu's company field lists the user's companies; picking another makes it the current company. */
@RunWith(AndroidJUnit4::class)
class MenuCompanySwitchTest {
    @Test
    fun pickingAnotherCompanyInTheMenuSwitchesToIt() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        // getValue throws if user 1001 is not seeded. The company is added before RunningApp
        // starts, so the app's first load already sees it.
        backend.users.getValue("1001").companies += BackendStandIn.Company(id = "502", name = "Second Company")
        val app = RunningApp(backend)
        val component = AppComponentHolder.appComponent as AppComponent2

        app.clickTag("current_company_text")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PickDialogFragment }
        val dialog = app.shownFragment()!!.requireView()
        // Paused, the dialog's first frame comes with the clock: its rows show after it.
        app.await({ "the dialog shows ${nodes(dialog).flatMap { it.texts() }}" }) { nodes(dialog).any { "Second Company" in it.texts() } }
        // subtree lists a parent before its children, so last picks the innermost clickable node
        // whose subtree holds the name. For example, if both the dialog's list and the row are
        // clickable, the row comes later and is chosen.
        nodes(dialog).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> "Second Company" in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MenuFragment && "Second Company" in app.screenTexts() }
        // The token is expected to equal the picked company's id.
        assertEquals("502", component.accountRepository().getToken())
    }

    /**
     * A ViewRootForTest is a Compose host: its unmerged semantics tree keeps each text on its own
     * node. Other groups recurse into their children, and plain views give nothing.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.subtree()
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /**
     * A node without the Text property yields an empty list, through orEmpty.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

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
