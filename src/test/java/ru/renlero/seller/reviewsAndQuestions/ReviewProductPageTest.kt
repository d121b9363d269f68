/*
 * Opens the newest unread review's detail, taps its title and waits until a web view on screen has
 * been asked to load that review's page. The expected address is built from the review's sku and
 * uuid. webViews collects every WebView in the activity's view tree, and Robolectric's shadow
 * records the last URL each was given, since no page really loads.
 */
package ru.renlero.seller.reviewsAndQuestions

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.common.webview.presentation.OzonWebViewFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import ru.renlero.seller.reviewsAndQuestions.ReviewsScreens.newestReview

/**
 * From the program's start: the reviewed product on the review's detail opens the review's page
 * on the storefront (the stand-in's review_url) in the in-app web view.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewProductPageTest {

    @Test
    fun theReviewedProductOpensTheReviewsPageOnTheStorefront() {
        val app = ReviewsScreens.reviewsList(backend!!)
        val review = newestReview(backend!!, app)!!
        ReviewsScreens.openReview(app, review)
        app.clickTag("review_details_title_text")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is OzonWebViewFragment }
        // Compared as an exact string with what the app passes to the web view, so any change in
        // the format fails the test.
        val page = "https://www.marketplace.example/product/${review.sku}/reviews?review=${review.uuid}"
        // any, because the view tree may hold more than one web view.
        app.await({ "the web view shows ${webViews(app.activity.window.decorView).map { shadowOf(it).lastLoadedUrl }}" }) {
            webViews(app.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == page }
        }
    }

    /**
     * Depth first; a WebView's own children are not searched.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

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
