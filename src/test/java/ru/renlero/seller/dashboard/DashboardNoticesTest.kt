package ru.renlero.seller.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import com.squareup.moshi.Types
import holder.AppComponentHolder
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.core.api.DashboardApi
import ru.renlero.seller.dashboard.master.model.response.BannerDTO
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardViewModel
import ru.renlero.seller.dashboard.master.presentation.view.ActionBannerView
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/**
 * From the tab in the running app: the company's notices show on the dashboard; one closed with its
 * button is gone, and stays gone when the dashboard is pulled down to load again.
 */
@RunWith(AndroidJUnit4::class)
class DashboardNoticesTest {
    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun forgetIdConfig() {
        ru.renlero.id.core.OzonId.config = null
    }

    @Test
    fun aClosedNoticeStaysHidden() {
        ShadowChoreographer.setPaused(true) // the loaders spin
        val shop = backend.installDashboardRoutes().company("501")
        shop.notices += DashboardData.Notice("n1", "Documents", "Sign the offer")
        shop.notices += DashboardData.Notice("n2", "Prices", "Check your prices")
        KitScreens.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await { KitScreens.shownFragment(activity) is DashboardFragment }
        KitScreens.await({ "notices: ${notices(activity)}" }) { notices(activity) == listOf("Sign the offer", "Check your prices") }

        banner(activity.window.decorView, "Sign the offer")!!.binding.bannerNegativeAction.performClick()
        KitScreens.await({ "notices: ${notices(activity)}" }) { notices(activity) == listOf("Check your prices") }

        // The dashboard pulled down loads again, with a new notice: the closed one is not shown again.
        shop.notices += DashboardData.Notice("n3", "Rules", "Read the new rules")
        Taps.pullDown(activity.window.decorView, "dashboard_scrollable_content")
        KitScreens.await({ "notices: ${notices(activity)}" }) { notices(activity) == listOf("Check your prices", "Read the new rules") }
        val dashboard = ViewModelProvider(KitScreens.shownFragment(activity)!!)[DashboardViewModel::class.java]
        assertEquals(listOf("n2", "n3"), dashboard.currentState.banners.data.map { it.id })
    }

    /** The notice list answered with the server's error alone reads, through the app's converters, as no result, not as empty. */
    @Test
    fun aNoticeListAnsweredWithAnErrorIsNoResult() {
        val retrofit = (AppComponentHolder.appComponent as AppComponent2).retrofit()
        val converter = retrofit.responseBodyConverter<Any>(Types.newParameterizedType(List::class.java, BannerDTO::class.java),
            DashboardApi::class.java.methods.first { it.name == "getBanners" }.annotations)
        assertNull(converter.convert("""{"error":{"code":"NOTICES_UNAVAILABLE","message":"try later"}}""".toResponseBody()))
    }

    private fun notices(activity: SingleActivity): List<String> =
        banners(activity.window.decorView).map { it.binding.bannerText.text.toString() }

    private fun banner(root: View, text: String): ActionBannerView? = banners(root).firstOrNull { it.binding.bannerText.text.toString() == text }

    private fun banners(view: View): List<ActionBannerView> = when (view) {
        is ActionBannerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { banners(view.getChildAt(it)) }
        else -> emptyList()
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
