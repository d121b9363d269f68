package ru.renlero.seller.dashboard

import android.content.Context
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.screenTexts
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.common.onboarding.OnboardingType
import ru.renlero.seller.common.onboarding.presentation.OnboardingFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * On a fresh install the dashboard tab of a seller whose registration is complete opens the
 * first-run carousel (the main flow: additional prices, then the returns details); its cross closes
 * it back to the dashboard, and the flow is remembered as shown.
 */
@RunWith(AndroidJUnit4::class)
class OnboardingCarouselTest {

    @Test
    fun theDashboardShowsTheCarouselOnceAndClosingItIsRemembered() {
        // The carousel's later pages play looping animations: frames come every frame delay.
        ShadowChoreographer.setPaused(true)
        KitScreens.signInWithPin(backend!!)
        // A fresh install: the sign-in helper marks the carousels seen, this test has not seen them.
        val settings = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", 0)
        settings.edit().remove("onboarding_name").commit()
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        val root = AppComponentHolder.appComponent as AppComponent2

        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is OnboardingFragment }
        await({ "the carousel shows ${screenTexts(activity)}" }) { "Следите за акциями и ценами" in screenTexts(activity) }

        closeButton(activity.window.decorView)!!.config[SemanticsActions.OnClick].action!!.invoke()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is DashboardFragment }
        assertFalse(root.onboardingStore().isShown(OnboardingType.MAIN))
        assertEquals(
            "PRODUCT_ADDITIONAL_PRICES_ONBOARDING_RETURNS_DETAILS",
            settings.getString("onboarding_name", null),
        )
    }

    /** The top bar's cross: the clickable image without a description. */
    private fun closeButton(v: View): SemanticsNode? = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.find {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { closeButton(v.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(this)) this else children.firstNotNullOfOrNull { it.find(match) }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
