package ru.renlero.seller.menuScreen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueFragment
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.messengerState

/**
 * MSG-3: a topic and subtopic picked in the feedback sheet's support request (MenuFeedbackTest) open the new request,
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
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_nav
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MenuFragment }
        openFeedback(activity)
        click(activity, R.string.feedback_support_title)
        var waits = 0
        await({ "showing ${shownFragment(activity)}" }) {
            val picker = shownFragment(activity) as? IssueTopicPickerFragment
            picker != null && ("Orders" in nodes(picker.requireView()).flatMap { it.texts() } || (++waits % 20 == 1 && composeAnew(picker.requireView())))
        }
        val picker = shownFragment(activity)!!.requireView()
        tap(picker, "Orders")
        await({ "the picker shows ${nodes(picker).flatMap { it.texts() }}" }) { nodes(picker).any { "Delivery" in it.texts() } }
        tap(picker, "Delivery")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is NewIssueFragment }

        val form = shownFragment(activity)!!.requireView()
        await { nodes(form).any { SemanticsActions.SetText in it.config } }
        nodes(form).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Where is my parcel?"))
        await({ "the form shows ${nodes(form).flatMap { it.texts() }}" }) {
            nodes(form).any { it.config.getOrNull(SemanticsProperties.TestTag) == "msg_new_issue_create_button" && it.subtree().none { n -> SemanticsProperties.Disabled in n.config } }
        }
        nodes(form).first { it.config.getOrNull(SemanticsProperties.TestTag) == "msg_new_issue_create_button" }
            .subtree().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        // The request is a chat of the company shown in the app, and the chat opens with its message.
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatFragment }
        val chat = backend.messengerState.chats.single()
        assertEquals(Triple("501", listOf("10", "11"), "Where is my parcel?"), Triple(chat.companyId, chat.path, chat.message))
        val screen = shownFragment(activity)!!.requireView()
        await({ "the chat shows ${texts(screen)}" }) { texts(screen) == listOf("Where is my parcel?") }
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
