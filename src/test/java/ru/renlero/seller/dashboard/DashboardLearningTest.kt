package ru.renlero.seller.dashboard

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The dashboard's learning widget in the running app (REGISTRATION_2 on at the stand-in, the company past registration's
 * onboarding, LEARNING_WIDGET): the dashboard shows the learning cards in the chart's place; a card opens its page.
 */
@RunWith(AndroidJUnit4::class)
class DashboardLearningTest {
    @Test
    fun aLearningCardOpensItsPage() {
        ShadowChoreographer.setPaused(true) // the loaders spin
        KitScreens.signInWithPin(backend)
        // The activity is built only once the app reports REGISTRATION_2 on, so the dashboard
        // reads the toggle that the class setup stored.
        KitScreens.await({ "REGISTRATION_2 not fetched" }) { ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2) }
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        // The card is matched by its string resource, so the wait follows whatever text the
        // resource holds.
        val card = activity.getString(R.string.dashboard_learning_widget_ozon_university_title) // the welcome dialog over it
        KitScreens.await({ "shown: ${KitScreens.screenTexts(activity)}" }) { card in KitScreens.screenTexts(activity) }

        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        Taps.click(activity.window.decorView, card)
        var opened: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue and yields null while the
        // queue is empty. The elvis keeps the first intent once it is seen, so a later poll cannot
        // replace it with null.
        KitScreens.await({ "no page opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(AppUrls.OZON_UNIVERSITY_RELEASE.defaultUrl, opened!!.dataString)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            val flag = GrowthFeatureFlags.REGISTRATION_2
            // Toggles are keyed by the flag's stream key name paired with its title.
            backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
            // getValue throws if user 1001 is missing. Only the first company is replaced, through
            // copy, so its other fields keep their values.
            val companies = backend.users.getValue("1001").companies
            companies[0] = companies[0].copy(mainState = "LEARNING_WIDGET")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
