package ru.renlero.seller.menuScreen

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogFragment
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * MENU-3: the menu's feedback section opens the feedback sheet, whose support row opens the support
 * request's topic picker (MSG-3) with the stand-in's topics; MENU-7: its idea row e-mails the marketplace.
 */
@RunWith(AndroidJUnit4::class)
class MenuFeedbackTest {
    @Test
    fun feedbackOpensTheSupportRequestAndEMailsAnIdea() {
        val app = RunningApp(backend)
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())

        openFeedback(app.activity)
        click(app.activity, R.string.feedback_idea_title)
        var opened: Intent? = null
        app.await({ "no e-mail opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        // The e-mail apps are offered in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, opened!!.action)
        val mail = opened!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@seller-help.example", mail.action to mail.dataString)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MenuFragment }

        openFeedback(app.activity)
        click(app.activity, R.string.feedback_support_title)
        var waits = 0
        app.await({ "showing ${app.shownFragment()}: ${app.shownFragment()?.view?.let { v -> nodes(v).flatMap { it.texts() } }}" }) {
            val picker = app.shownFragment() as? IssueTopicPickerFragment
            picker != null && ("Orders" in nodes(picker.requireView()).flatMap { it.texts() } || (++waits % 20 == 1 && composeAnew(picker.requireView())))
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

/** Taps the row of [screen] that shows [text]. */
internal fun tap(screen: View, text: String) {
    nodes(screen).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> text in n.texts() } }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** The texts of the views shown under [view] (not the inputs'), the window laid out first as a frame would. */
internal fun texts(view: View): List<String> {
    view.rootView.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
    )
    view.rootView.layout(0, 0, 1080, 1920)
    return shown(view)
}

internal fun shown(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is EditText -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Composes [screen] anew, as ProductsScreensTest does: under Robolectric, Compose's frame loop sometimes stops after
 * an earlier test class (seen on CI: the picker had not shown the loaded topics after 30 s); a new composition draws the state at once.
 */
internal fun composeAnew(screen: View): Boolean {
    (screen.parent as ViewGroup).let { parent -> parent.removeView(screen); parent.addView(screen) }
    return false
}

internal fun openFeedback(activity: SingleActivity) {
    val title = activity.getString(R.string.feedback_title)
    await { title in KitScreens.screenTexts(activity) || scrollDown(activity) }
    tap(activity.window.decorView, title)
    await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is FeedbackDialogFragment }
}

/** Taps the row of the feedback sheet that shows [title]. */
internal fun click(activity: SingleActivity, title: Int) {
    val text = activity.getString(title)
    val sheet = shownFragment(activity)!!.requireView()
    await({ "the sheet shows ${nodes(sheet).flatMap { it.texts() }}" }) { nodes(sheet).any { text in it.texts() } }
    nodes(sheet).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> text in n.texts() } }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** Scrolls the menu's list one step down, as a swipe does (its lower sections are not composed until then). */
internal fun scrollDown(activity: SingleActivity): Boolean {
    nodes(activity.window.decorView).lastOrNull { SemanticsActions.ScrollBy in it.config }
        ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
    return false
}

/** The semantics nodes under [v], each compose root laid out first (the picker's lazy list composes its rows only when measured). */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun nodes(v: View): List<SemanticsNode> = when (v) {
    is ViewRootForTest -> v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.subtree()
    is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
    else -> emptyList()
}

internal fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

internal fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
