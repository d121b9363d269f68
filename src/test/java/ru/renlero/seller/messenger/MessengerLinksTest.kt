package ru.renlero.seller.messenger

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorBottomSheetFragment
import ru.renlero.android.uikit.view.atoms.rating.VectorRatingBar
import ru.renlero.seller.reviewsAndQuestions.RunningApp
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
 * In the running app: a tapped notification's link, as PushNotificationManagerImpl hands it
 * to the activity, opens the messenger's own chat list (`…/notifications`) with the seller's chats, where a chat
 * opens with its messages; a chat push's link (`app://messenger/?id=`) opens that chat, where a message typed is
 * sent; all over the chat socket of the SDK graph MessengerConnector builds on the app's API client.
 * After the sign-in the menu tab's badge shows the seller's unread messages.
 */
@RunWith(AndroidJUnit4::class)
class MessengerLinksTest {

    /** The texts shown under [view] (not the inputs'), the activity's window laid out first as a frame would. */
    private fun texts(view: View): List<String> {
        val decor = view.rootView
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        decor.layout(0, 0, 1080, 1920)
        return shown(view)
    }

    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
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

    /** Each test starts the App again, as a new process would. */
    @After
    fun forgetProcessState() = RunningApp.forgetProcessState()

    @Test
    fun theNotificationLinkOpensTheChatList() {
        val controller = start()
        val activity = controller.get()
        tap(controller, "https://seller.marketplace.example/app/notifications")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatListFragment }
        val list = shownFragment(activity)!!.requireView()
        await({ "the chat list shows ${texts(list)}" }) { texts(list).isNotEmpty() }
        // The row: the chat's title, its last message and the count of unread ones.
        assertEquals(listOf("Orders: Delivery", "On its way", "1"), texts(list))
        // A tap on the row opens the chat with its messages.
        (list.findViewById<RecyclerView>(R.id.chatListRv).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val chat = list.findViewById<ViewGroup>(R.id.fragmentChatContainer)
        await({ "the chat shows ${texts(chat)}" }) { texts(chat) == listOf("Where is my order?", "On its way") }
    }

    @Test
    fun aChatPushOpensTheChatWhereAMessageIsSent() {
        val controller = start()
        val activity = controller.get()
        tap(controller, "app://messenger/?id=701")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatFragment }
        val chat = shownFragment(activity)!!.requireView()
        await({ "the chat shows ${texts(chat)}" }) { texts(chat).isNotEmpty() }
        assertEquals(listOf("Where is my order?", "On its way"), texts(chat))
        // No attach button: nothing built attaches a file.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.attachIv).visibility)
        chat.findViewById<EditText>(R.id.inputEt).setText("Any news?")
        chat.findViewById<View>(R.id.sendIv).performClick()
        await({ "the chat shows ${texts(chat)}" }) { texts(chat) == listOf("Where is my order?", "On its way", "Any news?") }
        assertEquals("Any news?", backend.messengerState.messages.last { it.chatId == "701" }.text)
    }

    /** A file in a chat is downloaded by the system's download manager and opened with the app that views its type. */
    @Test
    fun anAttachmentIsDownloadedAndOpened() {
        val content = "%PDF-1.4 invoice".toByteArray()
        val controller = start {
            messages += MessengerStandIn.Message(3, "701", "support", "Your invoice", LocalDateTime.now().withNano(0),
                MessengerStandIn.Attachment("invoice.pdf", "application/pdf", content))
        }
        val activity = controller.get()
        // As on a device, the public folders (the downloads) are in the external storage, the file provider's root;
        // Robolectric keeps them apart. FileProvider keeps its roots in a static cache, each test has its own folders.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        tap(controller, "app://messenger/?id=701")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatFragment }
        val chat = shownFragment(activity)!!.requireView()
        await({ "the chat shows ${texts(chat)}" }) { "invoice.pdf (1 KB)" in texts(chat) }
        (textView(chat, "invoice.pdf (1 KB)").parent as View).performClick()

        // The download manager got the file's link, to be saved in the downloads.
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        await({ "${downloads.requestCount} downloads" }) { downloads.requestCount == 1 }
        val request = shadowOf(downloads.getRequest(0))
        val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "invoice.pdf")
        assertEquals(Uri.fromFile(target), request.destination)
        // The system downloads it and says so.
        val body = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { it.body!!.bytes() }
        target.parentFile!!.mkdirs()
        target.writeBytes(body)
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))

        // The downloaded file opens through the app's file provider.
        val started = shadowOf(activity)
        var opened: Intent? = null
        await({ "no viewer opened" }) { (opened ?: started.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }.also { opened = it }) != null }
        assertEquals("application/pdf", opened!!.type)
        activity.contentResolver.openInputStream(opened!!.data!!)!!.use { assertEquals(String(content), String(it.readBytes())) }
        // The chat is closed (back finishes the activity it opened in): nothing listens for downloads any more.
        activity.onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()
        assertEquals(false, shadowOf(activity.application).hasReceiverForIntent(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)))
    }

    /** An operator's rating request in a chat is answered in its rating sheet: stars, a reason, a comment. */
    @Test
    fun anOperatorsRatingRequestIsAnswered() {
        val controller = start {
            messages += MessengerStandIn.Message(3, "701", "support", "Please rate our answer", LocalDateTime.now().withNano(0), rateRequest = true)
        }
        val activity = controller.get()
        tap(controller, "app://messenger/?id=701")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MessengerChatFragment }
        val chat = shownFragment(activity)!!.requireView()
        await({ "the chat shows ${texts(chat)}" }) { "How was the operator?" in texts(chat) }
        // Four stars open the rating sheet on that rate.
        val stars = views(chat).filterIsInstance<VectorRatingBar>().single()
        stars.getChildAt(3).performClick()
        var sheet: RateOperatorBottomSheetFragment? = null
        await({ "no rating sheet" }) {
            // The chat screen (the stars' fragment) shows the sheet.
            sheet = FragmentManager.findFragment<Fragment>(stars).childFragmentManager.fragments
                .filterIsInstance<RateOperatorBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        val form = sheet!!.requireView()
        await({ "the sheet shows ${texts(form)}" }) { "Quick" in texts(form) }
        assertEquals("How was the operator?", form.findViewById<TextView>(R.id.rateOperatorTitleTv).text.toString())
        (textView(form, "Quick").parent as View).performClick()
        form.findViewById<EditText>(R.id.rateCommentMsgEt).setText("Fast and clear")
        form.findViewById<View>(R.id.rateSendButton).performClick()

        // The rating reaches the stand-in and the chat thanks for it.
        await({ "ratings: ${backend.messengerState.ratings}" }) { backend.messengerState.ratings.isNotEmpty() }
        assertEquals(mapOf(3L to MessengerStandIn.Rating("1001", 4, "Fast and clear", listOf(41))), backend.messengerState.ratings)
        await({ "the chat shows ${texts(chat)}" }) { "Thank you for the rating" in texts(chat) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun textView(view: View, text: String): TextView =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { runCatching { textView(group.getChildAt(it), text) }.getOrNull() } }
            ?: throw NoSuchElementException(text)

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
            io.sentry.ViewTextHelpers.messengerGraph?.clockProvider?.get()?.closeConnection()
            backend.shutdown()
        }
    }
}
