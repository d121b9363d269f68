package ru.renlero.seller.reviewsAndQuestions

import java.time.LocalDateTime
import stubs.server.ReviewsStandIn
import stubs.server.reviewsState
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
 * From the program's start: the newest unread review opened from the list shows the review and
 * its comments (a buyer's question kept at the stand-in) and is marked read at the stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewDetailTest {

    @Test
    fun aReviewsDetailShowsTheReviewAndItsCommentsAndMarksItRead() {
        val app = ReviewsScreens.reviewsList(backend!!)
        val review = newestReview(backend!!, app)!!
        synchronized(backend!!.reviewsState) {
            review.comments += ReviewsStandIn.Comment(backend!!.reviewsState.nextId(), 0, "Does it come in blue?", false, LocalDateTime.now().withNano(0))
        }
        ReviewsScreens.openReview(app, review)
        app.await({ "the detail shows ${app.texts()}" }) { "Does it come in blue?" in app.texts() && review.status == "VIEWED" }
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
