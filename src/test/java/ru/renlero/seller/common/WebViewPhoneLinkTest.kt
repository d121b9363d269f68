/*
 * Signs in, waits for the dashboard, sets the page data in the root component's feature dependency
 * and opens the web view screen. It then asks the screen's WebViewClient whether to override a
 * tapped tel: link. The client must claim the link, and the first activity started through the
 * application must carry that URI. The backend is started once for the class and shut down after
 * it.
 */
package ru.renlero.seller.common

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import app.di3.AppComponent2
import app.webview.OzonWebViewData
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import screens.OzonWebViewScreen
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The in-app web view (WebViewTest): a phone link tapped on the page has no host; the screen's client hands it to
 * the phone's apps instead of loading it. A class holds one test (the app's start is once per process).
 */
@RunWith(AndroidJUnit4::class)
class WebViewPhoneLinkTest {

    @Test
    fun aPhoneLinkOnThePageOpensOutsideTheApp() {
        // Frame callbacks are paused so animating views do not keep the main looper busy during
        // the waits.
        ShadowChoreographer.setPaused(true)
        KitScreens.signInWithPin(backend!!)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        val root = AppComponentHolder.appComponent as AppComponent2
        // The page data is stored before navigating, so the screen finds it when it opens.
        root.getFeatureDependency().set(OzonWebViewData("university", "${backend!!.rootUrl}university", UiText.ResourceText(R.string.menu_ozon_university)))
        root.screenRouter().navigateTo(OzonWebViewScreen.show())
        await({ "showing ${shownFragment(activity)}" }) { webViews(activity.window.decorView).isNotEmpty() }

        val webView = webViews(activity.window.decorView).single()
        // A tel: URI has no host part, unlike the page's http address.
        val tel = Uri.parse("tel:+70000000000")
        // true from shouldOverrideUrlLoading means the WebView does not load the URL itself.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = tel
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            // hasGesture true makes the request look like a user's tap on the link.
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        // Robolectric records intents started through the application; nextStartedActivity returns
        // the first one, and its data must be the tapped URI.
        assertEquals(tel, shadowOf(activity.application).nextStartedActivity.data)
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
