/*
 * Runs the app against a backend whose only user's companies are marked as not registered, and
 * checks that the dashboard shows the activation action. Tapping that action must start an
 * ACTION_VIEW intent for the SIGN_IN_URL default. The data change is made before sign-in so that
 * the app's first load already sees it.
 */
package ru.renlero.seller.dashboard

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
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
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * In the running app: a company whose registration is not finished gets the activation prompt in
 * place of the dashboard; its button opens the site where the registration is finished.
 */
@RunWith(AndroidJUnit4::class)
class DashboardActivationTest {
    @Test
    fun anAccountNotActivatedIsLedToFinishTheRegistration() {
        ShadowChoreographer.setPaused(true) // the loaders spin
        // Every company of user 1001 is replaced in place with a copy that has
        // registrationComplete = false. getValue throws if that user is missing.
        backend.users.getValue("1001").companies.replaceAll { it.copy(registrationComplete = false) }
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        val action = activity.getString(R.string.dashboard_activation_activate_account_action_label)
        // The activation action's label appearing on screen is the sign that the prompt replaced
        // the dashboard content.
        KitScreens.await({ "shown: ${KitScreens.screenTexts(activity)}" }) { action in KitScreens.screenTexts(activity) }

        // The shadow records the activity the tap starts.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        Taps.click(activity.window.decorView, action)
        var opened: Intent? = null
        // The intent is popped once and kept in opened, because nextStartedActivity removes what
        // it returns.
        KitScreens.await({ "no page opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The page opened is the default SIGN_IN_URL, not any other address.
        assertEquals(AppUrls.SIGN_IN_URL.defaultUrl, opened!!.dataString)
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
