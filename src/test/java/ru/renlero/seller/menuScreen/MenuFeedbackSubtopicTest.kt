package ru.renlero.seller.menuScreen

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.MessengerStandIn.Topic
import stubs.server.messengerState

/** A subtopic with subtopics of its own opens in the picker, and its leaf opens the request. */
@RunWith(AndroidJUnit4::class)
class MenuFeedbackSubtopicTest {
    @Test
    fun aNestedSubtopicOpensTheRequest() {
        // Each level holds the next as its only child. "Late" has no child list, so it is the leaf
        // that opens the request rather than another picker level.
        backend.messengerState.topics += Topic("30", "Payments", "c-payments", listOf(Topic("31", "Payouts", "c-payouts", listOf(Topic("32", "Late", "c-late")))))
        val app = RunningApp(backend)
        openFeedback(app)
        click(app, R.string.feedback_support_title)
        awaitTopics(app)
        app.clickText("Payments")
        app.await({ "the picker shows ${app.texts()}" }) { "Payouts" in app.texts() }
        app.clickText("Payouts")
        app.await({ "the picker shows ${app.texts()}" }) { "Late" in app.texts() }
        app.clickText("Late")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is NewIssueFragment }
        // Only the top topic and the leaf are checked; whether "Payouts" is shown is not asserted.
        app.await({ "the form shows ${app.texts()}" }) { app.texts().containsAll(listOf("Payments", "Late")) }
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
