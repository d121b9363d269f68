package ru.renlero.seller.menuScreen

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.messengerState

/**
 * A topic and subtopic picked in the feedback sheet's support request (MenuFeedbackTest) open the new request,
 * whose message is sent for the current company and whose chat then opens with that message.
 */
@RunWith(AndroidJUnit4::class)
class SupportRequestChatTest {
    @Test
    fun aSupportRequestOpensItsChat() {
        backend.messengerState.chats.clear()
        // The seller signs in with the app running (its sign-in and PIN screens open): the sign-in starts the chat SDK.
        val first = Robolectric.buildActivity(SingleActivity::class.java).setup()
        KitScreens.signInWithPin(backend)
        await({ "showing ${shownFragment(first.get())}" }) { shownFragment(first.get()) is DashboardFragment }
        // Later the seller comes back to the app, signed in: a new activity opens on the dashboard.
        first.pause().stop().destroy()
        val app = RunningApp(backend, Robolectric.buildActivity(SingleActivity::class.java).setup())
        openFeedback(app)
        click(app, R.string.feedback_support_title)
        awaitTopics(app)
        app.clickText("Orders")
        app.await({ "the picker shows ${app.texts()}" }) { "Delivery" in app.texts() }
        app.clickText("Delivery")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is NewIssueFragment }

        val field = { app.layOut(); app.allNodes().firstOrNull { SemanticsActions.SetText in it.config } }
        app.await { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Where is my parcel?"))
        val create = { with(app) { app.node("msg_new_issue_create_button").subtree() } }
        app.await({ "the form shows ${app.texts()}" }) {
            app.layOut()
            app.hasNode("msg_new_issue_create_button") && create().none { SemanticsProperties.Disabled in it.config }
        }
        app.click(create().first { SemanticsActions.OnClick in it.config })

        // The request is a chat of the company shown in the app, and the chat opens with its message.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MessengerChatFragment }
        val chat = backend.messengerState.chats.single()
        assertEquals(Triple("501", listOf("10", "11"), "Where is my parcel?"), Triple(chat.companyId, chat.path, chat.message))
        val screen = app.shownFragment()!!.requireView()
        app.await({ "the chat shows ${texts(screen)}" }) { texts(screen) == listOf("Where is my parcel?") }
    }

    /** The texts of the views shown under [view] (not the inputs'), the window laid out first as a frame would. */
    private fun texts(view: View): List<String> {
        view.rootView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        view.rootView.layout(0, 0, 1080, 1920)
        return shown(view)
    }

    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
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
