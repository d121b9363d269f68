package ru.renlero.seller.dashboard

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.pushPopup.presentation.PushSettingsPopUpAction
import ru.renlero.seller.pushPopup.presentation.PushSettingsPopUpFragment
import ru.renlero.seller.pushPopup.presentation.PushSettingsPopUpViewModel
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes

/**
 * In the running app: a seller who has not yet chosen the notification categories gets the pop-up on
 * the dashboard; it lists the new categories, saves the choice at the stand-in and closes.
 */
@RunWith(AndroidJUnit4::class)
class PushPopUpTest {
    @Test
    fun thePopUpListsTheNewCategoriesAndSavesTheChoice() {
        ShadowChoreographer.setPaused(true) // the loaders spin
        KitScreens.signInWithPin(backend)
        // The routes are installed and the choice is cleared before the activity is built, so the
        // pop-up's requests reach this state.
        val push = backend.installPushRoutes()
        push.chosen.remove("1001") // not answered yet
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await({ "shown: ${KitScreens.shownFragment(activity)}" }) { KitScreens.shownFragment(activity) is PushSettingsPopUpFragment }
        val popUp = ViewModelProvider(KitScreens.shownFragment(activity)!!)[PushSettingsPopUpViewModel::class.java]
        // The rows arrive after the fragment shows; reading them earlier could yield an empty
        // list.
        KitScreens.await { popUp.currentState.availableSettings.isNotEmpty() }
        // The pop-up offers the default categories, all on.
        val rows = popUp.currentState.availableSettings
        // The rows come in the order Orders, Chats, Reviews, each one checked.
        assertEquals(listOf("Orders" to true, "Chats" to true, "Reviews" to true), rows.map { it.pushName to it.isChecked })

        // The row objects are changed in place, and that same list is passed to SaveSettings.
        rows.first { it.type == "REVIEW" }.isChecked = false
        popUp.onAction(PushSettingsPopUpAction.SaveSettings(rows))
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        assertEquals(listOf("ORDER" to true, "CHAT" to true, "REVIEW" to false), push.settingsOf("1001").map { it.type to it.enabled })
        // The chosen set holds all three types, including the unchecked one.
        assertEquals(setOf("ORDER", "CHAT", "REVIEW"), push.chosen["1001"])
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
