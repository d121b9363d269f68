package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaFragment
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
 * From the program's start: a photo of the review (the detail's photo row) opens the media preview, which
 * shows that photo.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewMediaTest {

    @Test
    fun aPhotoOfTheReviewOpensTheMediaPreview() {
        val app = ReviewsScreens.reviewsList(backend!!)
        val listed = newestReview(backend!!, app)!!
        val review = listed.copy(photos = (1..2).map { "https://images.example/reviews/${listed.uuid}/$it.jpg" })
        synchronized(backend!!.reviewsState) { backend!!.reviewsState.reviews[review.uuid] = review }
        ReviewsScreens.openReview(app, review)
        // The photo row: the tappable tiles of the detail's horizontal list; the second photo is tapped.
        app.await({ "the detail shows ${app.texts()}" }) { app.allNodes().any { SemanticsProperties.HorizontalScrollAxisRange in it.config } }
        val row = app.allNodes().first { SemanticsProperties.HorizontalScrollAxisRange in it.config }
        val images = app.recordImages()
        app.click(row.children.filter { SemanticsActions.OnClick in it.config }[1])
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewMediaFragment }
        // The preview shows that photo: its image is the one loaded.
        app.await({ "images asked for: $images" }) { app.layOut(); review.photos[1] in images }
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
