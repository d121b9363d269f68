package ru.renlero.seller.messenger

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.id.core.OzonId
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatListFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.MessengerStandIn
import stubs.server.messengerState

/**
 * MSG-7 / PUSH-2 in the running app: a tapped notification's link, as PushNotificationManagerImpl hands it to the
 * activity, opens the messenger's chat list (`…/notifications`) with the seller's chats, or a chat push's chat
 * (`app://messenger/?id=`), where a message typed is sent (MSG-2); both over the chat socket of the SDK graph
 * MessengerConnector builds on the app's API client. MSG-4: after the sign-in the menu tab's badge shows the
 * seller's unread messages.
 */
@RunWith(AndroidJUnit4::class)
class MessengerLinksTest {

    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signed in, the activity on the dashboard; returns the activity's controller. */
    private fun start(seed: MessengerStandIn.() -> Unit = {}): ActivityController<SingleActivity> {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val at = LocalDateTime.now().withNano(0)
        backend.messengerState.apply {
            chats.clear()
            messages.clear()
            lastRead.clear()
            chats += MessengerStandIn.Chat("701", "501", listOf("10", "11"), "Orders: Delivery", "Where is my order?", at)
            messages += MessengerStandIn.Message(1, "701", "1001", "Where is my order?", at)
            messages += MessengerStandIn.Message(2, "701", "support", "On its way", at)
            seed()
        }
        // The seller signs in with the app running (its sign-in and PIN screens open): the sign-in starts the chat SDK.
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        KitScreens.signInWithPin(backend)
        await({ "showing ${shownFragment(controller.get())}" }) { shownFragment(controller.get()) is DashboardFragment }
        return controller
    }

    /** A notification's tap: the activity gets its link. */
    private fun tap(controller: ActivityController<SingleActivity>, link: String) {
        controller.newIntent(Intent(ApplicationProvider.getApplicationContext(), SingleActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = Uri.parse(link)
            putExtra("is_from_push", true)
        })
    }

    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun forgetIdConfig() {
        OzonId.config = null
    }

    @Test
    fun theNotificationLinkOpensTheChatList() {
        val controller = start()
        val activity = controller.get()
        tap(controller, "https://seller.marketplace.example/app/notifications")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatListFragment }
        val list = shownFragment(activity)!!.requireView()
        await({ "the chat list shows ${texts(list)}" }) { texts(list).isNotEmpty() }
        assertEquals(listOf("Orders: Delivery\nOn its way (1)"), texts(list))
    }

    @Test
    fun aChatPushOpensTheChatWhereAMessageIsSent() {
        val controller = start()
        val activity = controller.get()
        tap(controller, "app://messenger/?id=701")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatFragment }
        val chat = shownFragment(activity)!!.requireView()
        await({ "the chat shows ${texts(chat)}" }) { texts(chat).isNotEmpty() }
        assertEquals(listOf("Orders: Delivery\nOn its way (1)"), texts(chat))
        chat.findViewWithTag<EditText>("messenger_input").setText("Any news?")
        chat.findViewWithTag<View>("messenger_send").performClick()
        await({ "the chat shows ${texts(chat)}" }) { "Any news?" in texts(chat) }
        assertEquals("Any news?", backend.messengerState.messages.last { it.chatId == "701" }.text)
    }

    @Test
    fun theMenuTabShowsTheUnreadMessages() {
        val controller = start {
            val at = LocalDateTime.now().withNano(0)
            chats += MessengerStandIn.Chat("702", "501", listOf("20", "21"), "Products: Prices", "A price", at)
            messages += MessengerStandIn.Message(3, "702", "support", "Which one?", at)
            messages += MessengerStandIn.Message(4, "702", "support", "Hello?", at)
            lastRead["1001" to "702"] = 3
            // Another company's chat counts for that company only.
            chats += MessengerStandIn.Chat("703", "999", listOf("10", "11"), "Orders: Delivery", "Hi", at)
            messages += MessengerStandIn.Message(5, "703", "support", "Hi", at)
        }
        val tabs = controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        await({ "the menu tab's badge shows ${tabs.getBadge(R.id.menu_nav)?.number}" }) {
            tabs.getBadge(R.id.menu_nav)?.number == 2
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
        fun stopBackend() {
            io.sentry.g1_2.L?.clockProvider?.get()?.closeConnection()
            backend.shutdown()
        }
    }
}
