package ru.renlero.seller.menuScreen

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogFragment
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The menu's feedback section opens the feedback sheet, whose support row opens the support
 * request's topic picker with the stand-in's topics; its idea row e-mails the marketplace.
 */
@RunWith(AndroidJUnit4::class)
class MenuFeedbackTest {
    @Test
    fun feedbackOpensTheSupportRequestAndEMailsAnIdea() {
        val app = RunningApp(backend)
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())

        openFeedback(app)
        click(app, R.string.feedback_idea_title)
        var opened: Intent? = null
        app.await({ "no e-mail opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        // The e-mail apps are offered in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, opened!!.action)
        val mail = opened!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@seller-help.example", mail.action to mail.dataString)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MenuFragment }

        openFeedback(app)
        click(app, R.string.feedback_support_title)
        awaitTopics(app)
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

/**
 * Waits until the support request's topic picker lists the stand-in's topics. The picker's rows are a lazy list
 * in the sheet's own window, composed only when its compose root is measured: Compose measures in the view's
 * draw, which Robolectric never runs, so the topics that load after the sheet's first layout show only once
 * [RunningApp.texts] lays the compose roots out.
 */
internal fun awaitTopics(app: RunningApp) {
    app.await({ "showing ${app.shownFragment()}: ${app.texts()}" }) {
        app.shownFragment() is IssueTopicPickerFragment && "Orders" in app.texts()
    }
}

internal fun openFeedback(app: RunningApp) {
    val title = app.activity.getString(R.string.feedback_title)
    app.await { title in app.texts() || scrollDown(app) }
    app.clickText(title)
    app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is FeedbackDialogFragment }
}

/** Taps the row of the feedback sheet that shows [title]. */
internal fun click(app: RunningApp, title: Int) {
    val text = app.activity.getString(title)
    app.await({ "the sheet shows ${app.texts()}" }) { text in app.texts() }
    app.clickText(text)
}

/** Scrolls the menu's list one step down, as a swipe does (its lower sections are not composed until then). */
internal fun scrollDown(app: RunningApp): Boolean {
    app.allNodes().lastOrNull { SemanticsActions.ScrollBy in it.config }
        ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
    return false
}
