/*
 * Opens the newest review's detail, then makes every later comment-list request fail, sends a
 * reply and checks that the answer field still empties. Success is judged by the backend's stored
 * comments first, then by the field's text.
 */
package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * When the comments fail to reload after the stand-in accepts a reply: the answer field is cleared and
 * leaves its sending state, as after a reload that succeeds.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewReplyReloadErrorTest {

    @Test
    fun anAcceptedReplyClearsTheFieldWhenTheCommentsFailToReload() {
        val backend = backend!!
        val app = ReviewsScreens.reviewsList(backend)
        val review = newestReview(backend, app)!!
        ReviewsScreens.openReview(app, review)
        // Routed only after the detail is open, so its first comment load succeeds; each later
        // request to this path gets a 500.
        backend.route("POST v2/review/comment/list", BackendStandIn.Handler { _, _, _ -> backend.json(500, mapOf("code" to 13, "message" to "internal")) })
        ReviewsScreens.send(app, "review_answer_to_comment_field", "review_comment_send_button", "Thank you for the review")
        // The backend holds the official reply, so the send succeeded even though the reload that
        // follows fails.
        app.await({ "comments ${review.comments}" }) { review.comments.any { it.official && it.text == "Thank you for the review" } }
        // Re-reads the node on each call, and gives null when it has no editable text.
        val field = { app.node("review_answer_to_comment_field").config.getOrNull(SemanticsProperties.EditableText)?.text }
        // Laid out before each read so the field reflects recomposition after the failed reload.
        app.await({ "the answer field holds ${field()}" }) { app.layOut(); field() == "" }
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
