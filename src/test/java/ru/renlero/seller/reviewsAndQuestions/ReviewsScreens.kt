package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailFragment
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller_app.R
import stubs.server.BackendStandIn
import stubs.server.ReviewsStandIn
import stubs.server.reviewsState

/**
 * The reviews and questions screens of the running app, as the tests reach them: the menu's reviews
 * section, its lists, a review's or a question's detail. Each test class starts the app once: the
 * feature component is made once per JVM.
 */
internal object ReviewsScreens {

    /** The stand-in's newest unread review of the app's company. */
    fun newestReview(backend: BackendStandIn, app: RunningApp) = backend.reviewsState.reviews.values
        .filter { it.companyId == app.company && it.status == "NOT_VIEWED" }.maxByOrNull { it.at }

    /** The stand-in's newest new question of the app's company. */
    fun newestQuestion(backend: BackendStandIn, app: RunningApp) = backend.reviewsState.questions.values
        .filter { it.companyId == app.company && it.status == "NEW" }.maxByOrNull { it.at }

    /** The app on the reviews list, its newest unread review shown. */
    fun reviewsList(backend: BackendStandIn): RunningApp {
        // The detail's answer field pulses its send button forever (TextInputField's infinite
        // transition). Unpaused, each frame advances the clock and posts the next vsync at that
        // new "now", so idleFor never gets out of the frame loop; paused, frames come every
        // frame delay and idleFor stays bounded.
        ShadowChoreographer.setPaused(true)
        val app = RunningApp(backend)
        app.openSection<ReviewsAndQuestionsFragment>(R.string.menu_reviews)
        app.await({ "the list shows ${app.texts()}" }) { newestReview(backend, app)?.let { it.text in app.texts() } == true }
        return app
    }

    /** Opens [review]'s detail from the list (its row, by its text) and waits for its text. */
    fun openReview(app: RunningApp, review: ReviewsStandIn.Review) {
        app.clickText(review.text)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewDetailFragment }
        app.await({ "the detail shows ${app.texts()}" }) { review.text in app.texts() }
    }

    /** The app on the list's questions tab, its newest new question shown. */
    fun questionsTab(backend: BackendStandIn): RunningApp {
        ShadowChoreographer.setPaused(true) // the answer field pulses forever (above)
        val app = RunningApp(backend)
        app.openSection<ReviewsAndQuestionsFragment>(R.string.menu_reviews)
        app.await({ "the list shows ${app.screenTexts()}" }) { app.hasNode("questions_tab") }
        app.clickTag("questions_tab")
        app.await({ "the list shows ${app.texts()}" }) { newestQuestion(backend, app)?.text in app.texts() }
        return app
    }

    /** Opens [question]'s detail from the list and waits for it to be marked seen. */
    fun openQuestion(app: RunningApp, question: ReviewsStandIn.Question) {
        app.clickText(question.text)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is QuestionDetailFragment }
        app.await({ "the detail shows ${app.texts()}" }) { app.hasNode("question_answer_field") && question.status == "SEEN" }
    }

    /** Types [text] into the field tagged [field] and taps the send button tagged [send]. */
    fun send(app: RunningApp, field: String, send: String, text: String) {
        app.node(field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.await({ "the screen shows ${app.screenTexts()}" }) { app.hasNode(send) }
        app.click(app.node(send))
    }
}
