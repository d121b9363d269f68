package ru.renlero.seller_app.push

import android.app.Application
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.notifications.presentation.PushSettingsFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes

/**
 * The menu's notification settings list the user's push categories from the server; a switch turned off there
 * reaches it, and stays off with the app's push cache emptied. With the system's notifications off, the screen's
 * banner opens the system's settings for the app.
 */
@RunWith(AndroidJUnit4::class)
class PushSettingsTest {
    @Test
    fun theMenuOpensTheNotificationSettingsAndASwitchReachesTheServer() {
        val app = RunningApp(backend)
        val push = backend.installPushRoutes()
        val title = app.activity.getString(R.string.menu_notification_settings)

        app.await { title in app.screenTexts() || scrollDown(app) }
        app.clickText(title)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PushSettingsFragment }
        val screen = app.shownFragment()!!.requireView()
        val settings = (app.shownFragment() as PushSettingsFragment).getViewModel()
        app.await({ "the screen shows ${nodes(screen).flatMap { it.texts() }} for ${settings.viewState}" }) {
            nodes(screen).any { "Chats" in it.texts() }
        }

        // A row's switch: the first clickable node after the category's name.
        fun tapSwitch(category: String) {
            val rows = nodes(screen).first { list -> list.children.any { category in it.texts() } }.children
            rows.drop(rows.indexOfFirst { category in it.texts() }).first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        tapSwitch("Chats")
        app.await({ "the server keeps ${push.settingsOf("1001")}" }) { !push.settingsOf("1001").first { it.type == "CHAT" }.enabled }

        // With the app's push cache emptied (as sign-out's clean-up does), a switch the server takes stays switched.
        (AppComponentHolder.appComponent as AppComponent2).pushSettingsCache().clear()
        tapSwitch("Reviews")
        app.await({ "the server keeps ${push.settingsOf("1001")}" }) { !push.settingsOf("1001").first { it.type == "REVIEW" }.enabled }
        app.await({ "the screen's state ${settings.viewState}" }) {
            settings.viewState.isSwitchBack || !settings.viewState.pushSettingClauses.first { it.pushType == "REVIEW" }.isEnabled
        }
        assertFalse(settings.viewState.isSwitchBack)

        // The system's notifications turned off while away, the screen's banner opens the app's notification settings.
        shadowOf(app.activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        app.controller.pause().resume()
        val open = app.activity.getString(R.string.dialogs_disabled_notifications_confirm)
        app.await({ "the screen shows ${nodes(screen).flatMap { it.texts() }}" }) { nodes(screen).any { open in it.texts() } }
        app.clickText(open)
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        assertTrue(generateSequence { started.nextStartedActivity }.any { it.action == "android.settings.APP_NOTIFICATION_SETTINGS" })
    }

    /** Scrolls the menu's list one step down, as a swipe does (its lower rows are not composed until then). */
    private fun scrollDown(app: RunningApp): Boolean {
        nodes(app.activity.window.decorView).lastOrNull { SemanticsActions.ScrollBy in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
        return false
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> {
            v.measureAndLayoutForTest() // a lazy list composes its rows only when measured, as a frame does
            v.semanticsOwner.unmergedRootSemanticsNode.subtree()
        }
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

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
