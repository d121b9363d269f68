package ru.renlero.seller.reviewsAndQuestions

import org.junit.Assert.assertEquals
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
 * From the program's start: a reply typed into the review detail's answer field and sent
 * reaches the stand-in as the seller's official comment, shows on the detail, and the review is processed.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewReplyTest {

    @Test
    fun aReplyTypedInTheDetailIsSentAndShown() {
        val app = ReviewsScreens.reviewsList(backend!!)
        val review = newestReview(backend!!, app)!!
        ReviewsScreens.openReview(app, review)
        ReviewsScreens.send(app, "review_answer_to_comment_field", "review_comment_send_button", "Thank you for the review")
        app.await({ "comments ${review.comments}" }) { review.comments.any { it.official && it.text == "Thank you for the review" } }
        app.await({ "the detail shows ${app.texts()}" }) { "Thank you for the review" in app.texts() }
        assertEquals("PROCESSED", review.status)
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
