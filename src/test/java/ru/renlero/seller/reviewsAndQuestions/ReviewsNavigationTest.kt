package ru.renlero.seller.reviewsAndQuestions

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * REV-1 from the program's start: the menu's reviews section opens the reviews and questions graph
 * (reviewsAndQuestionsNavigation), whose list shows the company's unread reviews from the stand-in,
 * and a review opens its detail. Its own class: the feature component is made once per JVM.
 */
@RunWith(AndroidJUnit4::class)
class ReviewsNavigationTest {

    @Test
    fun theMenusReviewsSectionOpensTheListAndAReviewsDetail() {
        // The detail's answer field pulses its send button forever (TextInputField's infinite
        // transition). Unpaused, each frame advances the clock and posts the next vsync at that
        // new "now", so idleFor never gets out of the frame loop; paused, frames come every
        // frame delay and idleFor stays bounded.
        ShadowChoreographer.setPaused(true)
        val app = RunningApp(backend!!)
        app.clickText(app.activity.getString(R.string.menu_reviews))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewsAndQuestionsFragment }
        val company = backend!!.users.getValue("1001").companies.first().id
        app.await({ "the list shows ${app.screenTexts()}" }) {
            val newest = backend!!.reviewsState.reviews.values
                .filter { it.companyId == company && it.status == "NOT_VIEWED" }.maxByOrNull { it.at }
            newest != null && newest.title in app.screenTexts()
        }
        val newest = backend!!.reviewsState.reviews.values.filter { it.companyId == company && it.status == "NOT_VIEWED" }.maxBy { it.at }

        app.clickText(newest.title)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewDetailFragment }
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
