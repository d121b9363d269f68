package ru.renlero.seller_app.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.PushData
import stubs.server.installPushRoutes

/**
 * In the running app: a push reaching the app's FCM service shows a notification in its group
 * (with the group's summary) and is reported as delivered; tapping it brings its link to the activity, which
 * reports the push as opened and opens the linked screen. The signed-in app coming to the front brings its
 * push registration in line with the system's notification setting.
 */
@RunWith(AndroidJUnit4::class)
class PushNotificationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun forgetIdConfig() {
        ru.renlero.id.core.OzonId.config = null
    }

    private fun signedIn(): Pair<org.robolectric.android.controller.ActivityController<SingleActivity>, PushData> {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        KitScreens.signInWithPin(backend)
        // The user has answered the push pop-up; the statuses the app reports land here.
        val push = backend.installPushRoutes().apply { chosen["1001"] = defaults.mapTo(mutableSetOf()) { it.first } }
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        KitScreens.await { KitScreens.shownFragment(controller.get()) is DashboardFragment }
        return controller to push
    }

    private fun receive(messageId: String, link: String) {
        val message = RemoteMessage.Builder("fcm@example.test")
            .addData("message_id", messageId)
            .addData("header", "New review")
            .addData("title", "A buyer rated a product")
            .addData("thread-id", "reviews")
            .addData("l", link)
            .build()
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(message)
    }

    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aPushShowsANotificationInItsGroupAndIsReportedDelivered() {
        val (_, push) = signedIn()

        receive("m-10", "https://seller.example.test/app/reviews")

        val shown = notifications()
        assertEquals(2, shown.size)
        assertEquals(setOf("reviews"), shown.map { it.group }.toSet())
        val entry = shown.single { it.flags and android.app.Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals("New review", entry.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("A buyer rated a product", entry.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        KitScreens.await { push.statuses.any { it.messageId == "m-10" && it.status == "delivery" } }
    }

    @Test
    fun tappingThePushOpensItsLinkAndReportsItOpened() {
        val (controller, push) = signedIn()
        receive("m-11", "https://seller.example.test/app/reviews")
        val entry = notifications().single { it.flags and android.app.Notification.FLAG_GROUP_SUMMARY == 0 }

        // The tap: the notification's pending intent reaches the running activity (single top).
        val tap: Intent = shadowOf(entry.contentIntent).savedIntent
        assertEquals(SingleActivity::class.java.name, tap.component?.className)
        controller.newIntent(tap)

        KitScreens.await({ "showing ${KitScreens.shownFragment(controller.get())}" }) {
            KitScreens.shownFragment(controller.get())?.javaClass?.simpleName == "ReviewsAndQuestionsFragment"
        }
        KitScreens.await { push.statuses.any { it.messageId == "m-11" && it.status == "open" } }
    }

    @Test
    fun eachOfTwoPushesWithTheSameLinkOpensWithItsOwnMessage() {
        signedIn()
        receive("m-20", "https://seller.example.test/app/reviews")
        receive("m-21", "https://seller.example.test/app/reviews")

        val entries = notifications().filter { it.flags and android.app.Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals(setOf("m-20", "m-21"), entries.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("message_id") }.toSet())
    }

    /**
     * Each time the signed-in app comes to the front, its push registration follows the system's notification
     * setting: withdrawn once notifications were turned off, the token sent again once they are back on.
     */
    @Test
    fun eachResumeBringsThePushRegistrationInLineWithTheSystemSetting() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "hw-1")
        val (controller, push) = signedIn()
        KitScreens.await({ "tokens ${push.tokens}" }) { push.tokens["1001"]?.containsKey("hw-1") == true }
        val system = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        system.setNotificationsEnabled(false)
        controller.pause().resume()
        KitScreens.await({ "tokens ${push.tokens}" }) { push.tokens["1001"]?.isEmpty() == true }

        system.setNotificationsEnabled(true)
        controller.pause().resume()
        KitScreens.await({ "tokens ${push.tokens}" }) { push.tokens["1001"]?.containsKey("hw-1") == true }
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
