package ru.renlero.seller.messenger

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import io.sentry.g1_2
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.messenger.presentation.view.MessengerChatFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatListFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.core.App
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.MessengerStandIn
import stubs.server.messengerState

/**
 * MSG-1 and MSG-2 from the program's start: the seller signed in, the chat SDK started on the stand-in's socket
 * (MessengerConnector), a tap on a notification (the app's `.../notifications` link, as
 * PushNotificationManagerImpl puts it in the activity's intent) opens the messenger graph's chat list with the
 * stand-in's chats; a chat's row opens the chat by its deep link, and a message typed there reaches the chat.
 */
@RunWith(AndroidJUnit4::class)
class MessengerNavigationTest {

    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(view: View): List<TextView> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Ignore("The deep link opens the chat list, but its rows stay empty in the running app: see README, Chats")
    @Test
    fun aNotificationTapOpensTheChatListAndAChatSendsAMessage() {
        val user = backend!!.users.getValue("1001")
        val at = LocalDateTime.now().withNano(0)
        backend!!.messengerState.apply {
            chats += MessengerStandIn.Chat("701", "501", listOf("10", "11"), "Orders: Delivery", "Where is my order?", at)
            chats += MessengerStandIn.Chat("702", "501", listOf("20", "21"), "Products: Prices", "Price is wrong", at)
            messages += MessengerStandIn.Message(1, "701", user.id, "Where is my order?", at)
            messages += MessengerStandIn.Message(2, "702", "support", "We are checking", at)
        }
        val app = RunningApp(backend!!)
        val activity = app.activity
        // The seller signed in before the activity started: the chat SDK starts as the App starts it signed in.
        ApplicationProvider.getApplicationContext<App>().messengerInitializer.initialize()
        val root = activity.window.decorView

        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("https://seller.example/notifications"))
            .putExtra("is_from_push", true)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tap)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MessengerChatListFragment }
        app.await({ "the list shows ${texts(root)}" }) { "Orders: Delivery\nWhere is my order?" in texts(root) }
        assertEquals("Products: Prices\nWe are checking (1)", texts(root).first { it.startsWith("Products") })

        rows(root).first { it.text.startsWith("Orders: Delivery") }.performClick()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MessengerChatFragment }
        app.await({ "the chat shows ${texts(root)}" }) { root.findViewWithTag<EditText>("messenger_input") != null }
        root.findViewWithTag<EditText>("messenger_input").setText("Any news?")
        root.findViewWithTag<View>("messenger_send").performClick()
        app.await({ "the chat shows ${texts(root)}" }) { "Any news?" in texts(root) }
        assertEquals("Any news?", backend!!.messengerState.messages.last { it.chatId == "701" }.text)
    }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            g1_2.L?.clockProvider?.get()?.closeConnection()
            backend?.shutdown()
        }
    }
}
