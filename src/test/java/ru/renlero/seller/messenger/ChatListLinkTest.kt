package ru.renlero.seller.messenger

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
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
import ru.renlero.seller.messenger.presentation.view.MessengerChatListFragment
import ru.renlero.seller_app.core.App
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.MessengerStandIn
import stubs.server.messengerState

/**
 * MSG-7 / PUSH-2: a tapped notification's link to the chats (`…/notifications`), as PushNotificationManagerImpl
 * hands it to the activity, opens the messenger's chat list in the running app, which shows the seller's chats
 * from the chat socket of the SDK graph MessengerConnector builds on the app's API client.
 */
@RunWith(AndroidJUnit4::class)
class ChatListLinkTest {

    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theNotificationLinkOpensTheChatList() {
        val at = LocalDateTime.now().withNano(0)
        backend.messengerState.apply {
            chats += MessengerStandIn.Chat("701", "501", listOf("10", "11"), "Orders: Delivery", "Where is my order?", at)
            messages += MessengerStandIn.Message(1, "701", "1001", "Where is my order?", at)
            messages += MessengerStandIn.Message(2, "701", "support", "On its way", at)
        }
        KitScreens.signInWithPin(backend)
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        val activity = controller.get()
        // The seller signed in before the activity started: the chat SDK starts as the App starts it signed in.
        ApplicationProvider.getApplicationContext<App>().messengerInitializer.initialize()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is DashboardFragment }

        val tap = Intent(ApplicationProvider.getApplicationContext(), SingleActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = Uri.parse("https://seller.marketplace.example/app/notifications")
            putExtra("is_from_push", true)
        }
        controller.newIntent(tap)
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatListFragment }
        val list = shownFragment(activity)!!.requireView()
        await({ "the chat list shows ${texts(list)}" }) { texts(list).isNotEmpty() }
        assertEquals(listOf("Orders: Delivery\nOn its way (1)"), texts(list))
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
