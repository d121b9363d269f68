package ru.renlero.seller.reviewsAndQuestions

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.webview.presentation.OzonWebViewFragment
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.ReviewsStandIn
import stubs.server.reviewsState

/**
 * The reviews from the program's start: the menu's reviews section opens the reviews and questions
 * graph (reviewsAndQuestionsNavigation), whose list shows the company's unread reviews from the
 * stand-in (REV-1); the newest opens its detail with the review and its comments (REV-5), where a reply
 * is sent (REV-6), a photo opens the media preview (REV-7) and the product opens the review's page on
 * the storefront (REV-13). A tall screen: the lists compose only the rows that fit. Its own class: the feature
 * component is made once per JVM.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewsNavigationTest {

    private fun newest(app: RunningApp) = backend!!.reviewsState.reviews.values
        .filter { it.companyId == app.company && it.status == "NOT_VIEWED" }.maxByOrNull { it.at }

    /** The app on the reviews list, its newest unread review shown. */
    private fun reviewsList(): RunningApp {
        // The detail's answer field pulses its send button forever (TextInputField's infinite
        // transition). Unpaused, each frame advances the clock and posts the next vsync at that
        // new "now", so idleFor never gets out of the frame loop; paused, frames come every
        // frame delay and idleFor stays bounded.
        ShadowChoreographer.setPaused(true)
        val app = RunningApp(backend!!)
        app.openSection<ReviewsAndQuestionsFragment>(R.string.menu_reviews)
        app.await({ "the list shows ${app.texts()}" }) { newest(app)?.let { it.text in app.texts() } == true }
        return app
    }

    /** Opens [review]'s detail from the list (its row, by its text) and waits for its text. */
    private fun openDetail(app: RunningApp, review: ReviewsStandIn.Review) {
        app.clickText(review.text)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewDetailFragment }
        app.await({ "the detail shows ${app.texts()}" }) { review.text in app.texts() }
    }

    @Test
    fun theMenusReviewsSectionOpensTheListAndAReviewsDetail() {
        val app = reviewsList()
        openDetail(app, newest(app)!!)
    }

    @Test
    fun aReviewsDetailShowsTheReviewAndItsCommentsAndMarksItRead() {
        val app = reviewsList()
        val review = newest(app)!!
        synchronized(backend!!.reviewsState) {
            review.comments += ReviewsStandIn.Comment(backend!!.reviewsState.nextId(), 0, "Does it come in blue?", false, LocalDateTime.now().withNano(0))
        }
        openDetail(app, review)
        app.await({ "the detail shows ${app.texts()}" }) { "Does it come in blue?" in app.texts() && review.status == "VIEWED" }
    }

    @Test
    fun aReplyTypedInTheDetailIsSentAndShown() {
        val app = reviewsList()
        val review = newest(app)!!
        openDetail(app, review)
        app.node("review_answer_to_comment_field").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Thank you for the review"))
        app.await({ "the detail shows ${app.texts()}" }) { app.hasNode("review_comment_send_button") }
        app.click(app.node("review_comment_send_button"))
        app.await({ "comments ${review.comments}" }) { review.comments.any { it.official && it.text == "Thank you for the review" } }
        app.await({ "the detail shows ${app.texts()}" }) { "Thank you for the review" in app.texts() }
        assertEquals("PROCESSED", review.status)
    }

    @Test
    fun aPhotoOfTheReviewOpensTheMediaPreview() {
        val app = reviewsList()
        val listed = newest(app)!!
        val review = listed.copy(photos = listOf("https://images.example/reviews/${listed.uuid}/1.jpg"))
        synchronized(backend!!.reviewsState) { backend!!.reviewsState.reviews[review.uuid] = review }
        openDetail(app, review)
        // The photo row: the first tappable tile of the detail's horizontal list.
        app.await({ "the detail shows ${app.texts()}" }) { app.allNodes().any { SemanticsProperties.HorizontalScrollAxisRange in it.config } }
        val row = app.allNodes().first { SemanticsProperties.HorizontalScrollAxisRange in it.config }
        app.click(row.children.first { SemanticsActions.OnClick in it.config })
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewMediaFragment }
    }

    @Test
    fun theReviewedProductOpensTheReviewsPageOnTheStorefront() {
        val app = reviewsList()
        val review = newest(app)!!
        openDetail(app, review)
        app.clickTag("review_details_title_text")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is OzonWebViewFragment }
        // The review's page the stand-in names (review_url).
        val page = "https://www.marketplace.example/product/${review.sku}/reviews?review=${review.uuid}"
        app.await({ "the web view shows ${webViews(app.activity.window.decorView).map { shadowOf(it).lastLoadedUrl }}" }) {
            webViews(app.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == page }
        }
    }

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun forgetProcessState() = RunningApp.forgetProcessState()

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
