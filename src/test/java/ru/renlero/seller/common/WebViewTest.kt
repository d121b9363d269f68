/*
 * Signs in, waits for the dashboard, then stores page data in the root component's feature
 * dependency and routes to the web view screen. It waits for the web view fragment and for its
 * title among the Compose texts, then checks the address the WebView was last asked to load. A
 * back press through the activity's dispatcher must bring the dashboard back. The backend is
 * started once for the class and shut down after it.
 */
package ru.renlero.seller.common

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import app.di3.AppComponent2
import app.webview.OzonWebViewData
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.screenTexts
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.common.webview.presentation.OzonWebViewFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import screens.OzonWebViewScreen
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The in-app web view (the menu's university, a return's or review's help page): a screen stores the page
 * through `SetWebViewDataUseCase` and opens the web view, which shows the page's title and loads its
 * address; back with no page history closes it.
 */
@RunWith(AndroidJUnit4::class)
class WebViewTest {

    @Test
    fun theWebViewLoadsTheStoredPageAndBackClosesIt() {
        // The page's loading indicator turns until the page finishes (ReviewsNavigationTest).
        ShadowChoreographer.setPaused(true)
        KitScreens.signInWithPin(backend!!)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        // Navigation starts only once the dashboard is on screen.
        await { shownFragment(activity) is DashboardFragment }
        val root = AppComponentHolder.appComponent as AppComponent2
        val url = "${backend!!.rootUrl}university"
        // The page's id, its URL on the local backend, and its title as a string resource, set
        // before the screen is opened.
        root.getFeatureDependency().set(OzonWebViewData("university", url, UiText.ResourceText(R.string.menu_ozon_university)))
        root.screenRouter().navigateTo(OzonWebViewScreen.show())

        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is OzonWebViewFragment }
        val title = activity.getString(R.string.menu_ozon_university)
        // The title string is resolved from resources and matched against the Compose semantics
        // texts.
        await({ "the web view shows ${screenTexts(activity)}" }) { title in screenTexts(activity) }
        // single() also proves that the screen holds exactly one WebView.
        val webView = webViews(activity.window.decorView).single()
        // Robolectric's shadow records the last URL passed to loadUrl; no page is actually
        // fetched.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // Back goes through the activity's dispatcher, the same path a system back press takes.
        activity.onBackPressedDispatcher.onBackPressed()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is DashboardFragment }
    }

    /**
     * Depth-first search for every WebView under the given view.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Nullable, so that the ?. in stopBackend skips shutdown when startBackend failed before
         * assigning it.
         */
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
