package ru.renlero.seller.reviewsAndQuestions

import ru.renlero.seller_app.R
import stubs.server.reviewsState
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import ru.renlero.seller.reviewsAndQuestions.ReviewsScreens.newestQuestion

/**
 * From the program's start: on the questions tab, a status picked in the filter sheet leaves only
 * the stand-in's questions of that status in the list.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class QuestionsFilterTest {

    @Test
    fun theStatusFilterShowsOnlyTheQuestionsOfThePickedStatus() {
        val app = ReviewsScreens.questionsTab(backend!!)
        val seen = backend!!.reviewsState.questions.values.filter { it.companyId == app.company && it.status == "SEEN" }
        // The question the filter must hide; the !! fails the test if the tab has none.
        val new = newestQuestion(backend!!, app)!!
        app.clickTag("questions_filter_button")
        app.await({ "the screen shows ${app.texts()}" }) { app.hasNode("questions_filter_dialog") }
        // The status is picked first, then the dialog's bottom button is tapped.
        app.clickText(app.activity.getString(R.string.reviews_and_questions_filter_seen))
        app.clickText(app.activity.getString(R.string.review_filter_bottom_button))
        app.await({ "the list shows ${app.texts()}" }) {
            val shown = app.texts()
            // The dialog's absence is part of the condition, so texts seen while the dialog is
            // still open cannot pass the wait.
            !app.hasNode("questions_filter_dialog") && seen.all { it.text in shown } && new.text !in shown
        }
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
