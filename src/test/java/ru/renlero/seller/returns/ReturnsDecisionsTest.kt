package ru.renlero.seller.returns

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationDialogFragment
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailFragment
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewModel
import ru.renlero.seller.returns.list.master.presentation.ReturnListFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.ReviewsStandIn
import stubs.server.reviewsState

/**
 * From the program's start, with RETURNS_ACTIONS turned on at the stand-in's A/B configs (fetched at
 * sign-in): the detail of a return awaiting a decision offers its decisions, and the partial compensation
 * typed in the compensation sheet reaches the stand-in as that share of the price.
 */
@RunWith(AndroidJUnit4::class)
class ReturnsDecisionsTest {

    @Test
    fun partialCompensationIsOfferedAsTheShareOfThePriceTyped() {
        val screens = ReturnDecisionScreens(backend)
        val r = screens.openDecision("Offer compensation")
        val app = screens.app
        app.await({ "fragments: ${screens.fragments()}" }) { screens.sheet() != null }
        val sheet = { screens.sheet()!!.dialog!!.window!!.decorView }

        // The second field is the amount (the first, the percentage, follows it).
        screens.setText(sheet(), 1, "${r.price / 4}")
        app.await({ "the sheet shows ${screens.texts(sheet())}" }) { "25" in screens.texts(sheet()) }
        screens.click(sheet(), app.activity.getString(R.string.returns_compensation_button_label))

        app.await({ "not sent" }) { r.decision != null }
        // The field shows the amount formatted ("25,00"); it is sent as a number.
        assertEquals((r.price / 4).toBigDecimal().setScale(2), (r.decision!!["partial_compensation"] as String).toBigDecimal())
        assertEquals("Compensation offered", r.statusName)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = ReturnDecisionScreens.startWithReturnsActions()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}

/**
 * The running app on the way to a return's decisions: the menu's returns, the newest
 * FBS return awaiting a decision, its detail's decision buttons; the screens are read and tapped through
 * their semantics, each compose root laid out first (Robolectric draws no frame here).
 */
internal class ReturnDecisionScreens(private val backend: BackendStandIn) {
    val app = RunningApp(backend)

    /** Opens the return's detail and taps its decision [button]; gives the return as the stand-in keeps it. */
    fun openDecision(button: String): ReviewsStandIn.Return {
        app.clickText(app.activity.getString(R.string.returns_list_title))
        app.await { app.shownFragment() is ReturnListFragment }
        val company = backend.users.getValue("1001").companies.first().id
        app.await({ "no returns asked for" }) { backend.reviewsState.returns.values.any { it.companyId == company } }
        val r = backend.reviewsState.returns.values
            .filter { it.companyId == company && it.schema == "FBS" && it.color == "ON_APPROVAL" }.maxBy { it.at }
        val number = "${r.postingNumber}-R"
        app.await({ "the list shows ${app.screenTexts()}" }) { number in app.screenTexts() }
        app.clickText(number)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }

        // The decisions are the detail's last block: scrolled to as a swipe does.
        val detail = { app.shownFragment()!!.requireView() }
        app.await({
            val state = ViewModelProvider(app.shownFragment()!!)[ReturnDetailViewModel::class.java].currentState
            "the detail shows ${texts(detail())}; RETURNS_ACTIONS ${ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_ACTIONS)}; " +
                "decisions ${state.returnDetailVO.decisionMakingBlockVO}"
        }) { button in texts(detail()) || scrollDown(detail()) }
        click(detail(), button)
        return r
    }

    /** The compensation sheet, while it shows. */
    fun sheet(): DialogFragment? = fragments()
        .firstOrNull { it is CompensationDialogFragment && it.dialog?.isShowing == true } as DialogFragment?

    fun fragments(): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(app.activity.supportFragmentManager)
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(v: View): List<SemanticsNode> {
        roots(v).forEach { it.measureAndLayoutForTest() }
        return roots(v).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(v: View): List<String> = nodes(v).flatMap { it.texts() }

    /** Clicks the innermost clickable node under [v] that shows [text], as a tap on it does. */
    fun click(v: View, text: String) {
        val node = nodes(v).last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the [index]th text field under [v], as the keyboard does. */
    fun setText(v: View, index: Int, text: String) {
        val field = nodes(v).filter { SemanticsActions.SetText in it.config }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Scrolls the screen's vertical list one step down; false, so a wait goes on. */
    private fun scrollDown(v: View): Boolean {
        nodes(v).firstOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
        return false
    }

    companion object {
        /** A stand-in whose A/B configs turn RETURNS_ACTIONS on, installed as the app's backend. */
        fun startWithReturnsActions(): BackendStandIn {
            AndroidKeyStoreStandIn.install()
            val backend = BackendStandIn().start().installAsBackend()
            val flag = OperationsFeatureFlags.RETURNS_ACTIONS
            backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
            return backend
        }
    }
}
