package ru.renlero.seller.reviewsAndQuestions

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
 * From the program's start: the menu's reviews section opens the reviews and questions graph
 * (reviewsAndQuestionsNavigation), whose list shows the company's newest unread review from the stand-in,
 * and the review opens its detail. A tall screen: the list composes only the rows that fit.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewsNavigationTest {

    @Test
    fun theMenusReviewsSectionOpensTheListAndAReviewsDetail() {
        val app = ReviewsScreens.reviewsList(backend!!)
        ReviewsScreens.openReview(app, newestReview(backend!!, app)!!)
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
