package ru.renlero.seller.dashboard

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import dashboard.model.ViewState
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/**
 * From the tab in the running app: a promo carousel that failed to load is loaded again by its refresh button.
 * It stands in its own class: as the second start of the App in one process, its screen at times
 * stopped redrawing (the view model held the error, the refresh button never showed).
 */
@RunWith(AndroidJUnit4::class)
class DashboardPromoCarouselTest {
    @Test
    fun aFailedPromoCarouselLoadsAgainFromItsRefresh() {
        ShadowChoreographer.setPaused(true) // the loaders spin
        val shop = backend.installDashboardRoutes().company("501")
        shop.promoBannersDown = true
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        val refresh = activity.getString(R.string.promo_banners_refresh_button)
        KitScreens.await({ "shown: ${KitScreens.screenTexts(activity)}" }) { refresh in KitScreens.screenTexts(activity) }

        shop.promoBannersDown = false
        shop.promoBanners += DashboardData.PromoBanner("p1", "https://promo.example/p1.png", "https://promo.example/p1")
        Taps.click(activity.window.decorView, refresh)
        // The carousel holds the stand-in's banner (its redrawn pager is not read back under the paused choreographer).
        val dashboard = ViewModelProvider(KitScreens.shownFragment(activity)!!)[DashboardViewModel::class.java]
        KitScreens.await({ "promo banners: ${dashboard.currentState.promoBannersState}" }) {
            (dashboard.currentState.promoBannersState as? ViewState.ContentState)?.value?.map { it.id } == listOf("p1")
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
        fun stopBackend() = backend.shutdown()
    }
}
