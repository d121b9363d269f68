package ru.renlero.seller.messenger

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messenger.di2.MessengerComponent
import app.messenger.di2.MessengerComponentImpl
import io.sentry.g1_2
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import ru.renlero.id.core.OzonId
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.seller.messenger.presentation.view.MessengerChatFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatListFragment
import runtime.MessengerGraph
import storage.MessengerStorage
import storage.StorageEvent
import storage.StorageUpdate
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.MessengerStandIn
import stubs.server.chatSocketUrl
import stubs.server.messengerState

/**
 * MSG-1 and MSG-2 on screen: the messenger graph's chat list screen shows the chats of the backend stand-in,
 * and a message typed in the chat screen is sent to the chat. The App is the application, as the program
 * starts it; the chat SDK's graph is the one MessengerConnector keeps in g1_2.L, built for the signed-in
 * seller's company.
 */
@RunWith(AndroidJUnit4::class)
class MessengerScreensTest {

    @Before
    fun chats() {
        val user = backend.userByLogin("seller@example.test")!!
        session = backend.signIn(user)
        val at = LocalDateTime.now().withNano(0)
        backend.messengerState.apply {
            chats.clear()
            messages.clear()
            chats += MessengerStandIn.Chat("701", "501", listOf("10", "11"), "Orders: Delivery", "Where is my order?", at)
            chats += MessengerStandIn.Chat("702", "501", listOf("20", "21"), "Products: Prices", "Price is wrong", at)
            messages += MessengerStandIn.Message(1, "701", user.id, "Where is my order?", at)
            messages += MessengerStandIn.Message(2, "702", user.id, "Price is wrong", at)
            messages += MessengerStandIn.Message(3, "702", "support", "We are checking", at)
        }
    }

    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun forgetIdConfig() {
        OzonId.config = null
    }

    /** The SDK's graph on the stand-in's socket for [token], as MessengerConnector builds it. */
    private fun connect(token: String) {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val config = MessengerConfigImpl(
            ApplicationProvider.getApplicationContext(), client, NoStorage, MessengerActionHandlerImpl(),
            MessengerComponent.BlockCustomSettings(),
            MessengerComponent.NetworkConfig(apiUrl = backend.rootUrl, webSocketUrl = backend.chatSocketUrl + "?company_id=501"),
            MessengerEventBus(),
        )
        g1_2.L = MessengerGraph(MessengerComponentImpl(client, config))
    }

    private object NoStorage : MessengerStorage {
        override fun onEvent(type: StorageEvent) = Unit
        override fun onUpdate(updateType: StorageUpdate) = Unit
        override fun onTrackingInfo(data: Map<String, MessengerTrackingInfo>) = Unit
    }

    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun chatListShowsTheChats() {
        connect(session.accessToken)
        val root = show(MessengerChatListFragment()).window.decorView
        await("chat rows") { texts(root).size >= 2 }
        // The chat with the latest message first; the support answer in 702 is unread.
        assertEquals(listOf("Products: Prices\nWe are checking (1)", "Orders: Delivery\nWhere is my order?"), texts(root))
    }

    @Test
    fun aMessageTypedInTheChatIsSent() {
        connect(session.accessToken)
        val fragment = MessengerChatFragment().apply { arguments = bundleOf("id" to "701") }
        val root = show(fragment).window.decorView
        await("chat row") { texts(root).isNotEmpty() }
        root.findViewWithTag<EditText>("messenger_input").setText("Any news?")
        root.findViewWithTag<View>("messenger_send").performClick()
        await("sent message") { "Any news?" in texts(root) }
        assertEquals("Any news?", backend.messengerState.messages.last { it.chatId == "701" }.text)
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var session: BackendStandIn.Session

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn(envelope = false).start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            g1_2.L?.clockProvider?.get()?.closeConnection()
            backend.shutdown()
        }
    }
}
