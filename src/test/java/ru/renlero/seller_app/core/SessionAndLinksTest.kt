package ru.renlero.seller_app.core

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.time.UiText
import app.ui.model.SnackbarVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.promos.list.presentation.PromoListFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** The running app's session-wide jobs: a link the activity is started with, global snackbars, an action held until the PIN. */
@RunWith(AndroidJUnit4::class)
class SessionAndLinksTest {

    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun forgetIdConfig() {
        ru.renlero.id.core.OzonId.config = null
    }

    /** A link the app is opened with waits for the session, passes the interceptors and opens its screen. */
    @Test
    fun aLinkTheAppIsOpenedWithOpensItsScreen() {
        KitScreens.signInWithPin(backend)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://seller.example.test/app/promo"))

        val activity = Robolectric.buildActivity(SingleActivity::class.java, link).setup().get()

        KitScreens.await({ "showing ${KitScreens.shownFragment(activity)}" }) { KitScreens.shownFragment(activity) is PromoListFragment }
    }

    /** A snackbar posted on the app's event bus (as the in-app update does) is shown over the screens. */
    @Test
    fun aGlobalSnackbarIsShownOverTheScreens() {
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }

        val snackbar = SnackbarVO.createDefault(UiText.PlainText("Update downloaded"))
        CoroutineScope(Dispatchers.Main).launch { activity.getViewModel().mainEventBus.emit("show_global_snackbar", snackbar) }

        KitScreens.await { snackbarText(activity.window.decorView) == "Update downloaded" }
    }

    /** An action a link holds until the PIN is entered runs once the PIN's success is signalled. */
    @Test
    fun anActionHeldUntilThePinRunsOnceThePinIsEntered() {
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        val delegate = (AppComponentHolder.appComponent as AppComponent2).delayAfterAuthActionDelegateProvider.get()

        CoroutineScope(Dispatchers.Main).launch { activity.getViewModel().mainEventBus.emitSignal("pin_success") }
        val action = CoroutineScope(Dispatchers.IO).async { delegate.executeAfterPinEntered { "ran" } }

        KitScreens.await({ "the action still waits" }) { action.isCompleted }
        assertEquals("ran", runBlocking { action.await() })
    }

    private fun snackbarText(view: View): String? = when {
        view.id == com.google.android.material.R.id.snackbar_text && view.isShown -> (view as TextView).text.toString()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbarText(view.getChildAt(it)) }
        else -> null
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
