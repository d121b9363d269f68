/*
 * Signs in, waits for the dashboard, then opens the web view screen after setting the page data in
 * the root component's feature dependency. It then makes the screen's WebViewClient report a
 * main-frame connection failure by calling onReceivedError directly. The test passes when the web
 * view fragment is still on screen and its Compose texts contain the reload-failed message. The
 * backend is started once for the class and shut down after it.
 */
package ru.renlero.seller.common

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import app.di3.AppComponent2
import app.webview.OzonWebViewData
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
 * The in-app web view (WebViewTest) when its page fails to load: the screen shows the reload error in place of the
 * page. A class holds one test (WebViewTest's companion: the app's start is once per process).
 */
@RunWith(AndroidJUnit4::class)
class WebViewLoadErrorTest {

    @Test
    fun aPageThatFailsToLoadShowsTheReloadError() {
        // Pausing the choreographer stops frame callbacks, so endlessly animating views do not
        // keep the looper busy.
        ShadowChoreographer.setPaused(true)
        KitScreens.signInWithPin(backend!!)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        // Navigation starts only once the dashboard is on screen.
        await { shownFragment(activity) is DashboardFragment }
        val root = AppComponentHolder.appComponent as AppComponent2
        val url = "${backend!!.rootUrl}university"
        // The page data is set before navigateTo, so it is already stored when the screen opens.
        root.getFeatureDependency().set(OzonWebViewData("university", url, UiText.ResourceText(R.string.menu_ozon_university)))
        root.screenRouter().navigateTo(OzonWebViewScreen.show())
        // Waiting for the WebView itself, not just the fragment, because the error is delivered to
        // that view's client.
        await({ "showing ${shownFragment(activity)}" }) { webViews(activity.window.decorView).isNotEmpty() }

        // The page's server does not answer: the WebView reports the main frame's error to the screen's client.
        val webView = webViews(activity.window.decorView).single()
        // A hand-built request; isForMainFrame true marks the failure as the page itself rather
        // than one of its resources.
        webView.webViewClient.onReceivedError(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            // ERROR_CONNECT with a refused-connection description is what a server that does not
            // answer produces.
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
        val error = activity.getString(R.string.error_reload_failed_message)
        // Both must hold: the screen is still the web view, and the error message is among its
        // texts.
        await({ "the web view shows ${screenTexts(activity)}" }) { shownFragment(activity) is OzonWebViewFragment && error in screenTexts(activity) }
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
