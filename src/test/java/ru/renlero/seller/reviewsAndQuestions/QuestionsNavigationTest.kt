package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.ReviewsStandIn
import stubs.server.reviewsState

/**
 * The product questions from the program's start: the menu's reviews section, the list's questions
 * tab with the newest new question (REV-8), its detail marked seen (REV-10), an answer typed there sent
 * and shown under the answers (REV-11; a one-letter answer is not sent), the status filter (REV-9) and an answer
 * deleted (REV-12). A tall screen: the lists compose only the rows that fit. Its own class: the feature
 * component is made once per JVM.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class QuestionsNavigationTest {

    /** The app on the list's questions tab, its newest new question shown. */
    private fun questionsTab(): RunningApp {
        ShadowChoreographer.setPaused(true) // the answer field pulses forever (ReviewsNavigationTest)
        val app = RunningApp(backend!!)
        app.openSection<ReviewsAndQuestionsFragment>(R.string.menu_reviews)
        app.await({ "the list shows ${app.screenTexts()}" }) { app.hasNode("questions_tab") }
        app.clickTag("questions_tab")
        app.await({ "the list shows ${app.texts()}" }) { newest(app)?.text in app.texts() }
        return app
    }

    private fun newest(app: RunningApp) =
        backend!!.reviewsState.questions.values.filter { it.companyId == app.company && it.status == "NEW" }.maxByOrNull { it.at }

    /** Opens [question]'s detail from the list and waits for it to be marked seen. */
    private fun openDetail(app: RunningApp, question: ReviewsStandIn.Question) {
        app.clickText(question.text)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is QuestionDetailFragment }
        app.await({ "the detail shows ${app.texts()}" }) { app.hasNode("question_answer_field") && question.status == "SEEN" }
    }

    @Test
    fun theQuestionsTabOpensAQuestionsDetailWhoseAnswerIsSentAndShown() {
        val app = questionsTab()
        val question = newest(app)!!
        openDetail(app, question)
        app.node("question_answer_field").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Yes, it fits"))
        app.await({ "the detail shows ${app.screenTexts()}" }) { app.hasNode("question_send_Aanswer_button") }
        app.node("question_send_Aanswer_button").config[SemanticsActions.OnClick].action!!.invoke()
        app.await({ "answers ${question.answers}" }) { question.answers.map { it.text } == listOf("Yes, it fits") }
        // The answer shows under the answers' title.
        val title = app.activity.getString(R.string.question_answers_title)
        app.await({ "the detail shows ${app.texts()}" }) {
            app.texts().let { title in it && "Yes, it fits" in it.dropWhile { text -> text != title } }
        }
    }

    @Test
    fun aOneLetterAnswerIsNotSent() {
        val app = questionsTab()
        val question = newest(app)!!
        openDetail(app, question)
        app.node("question_answer_field").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Y"))
        app.await({ "the detail shows ${app.screenTexts()}" }) { app.hasNode("question_send_Aanswer_button") }
        app.click(app.node("question_send_Aanswer_button"))
        val tooShort = app.activity.getString(R.string.question_min_text_size_error)
        app.await({ "the detail shows ${app.texts()}" }) { tooShort in app.texts() }
        assertEquals(emptyList<ReviewsStandIn.Answer>(), question.answers)
    }

    @Test
    fun theStatusFilterShowsOnlyTheQuestionsOfThePickedStatus() {
        val app = questionsTab()
        val seen = backend!!.reviewsState.questions.values.filter { it.companyId == app.company && it.status == "SEEN" }
        app.clickTag("questions_filter_button")
        app.await({ "the screen shows ${app.texts()}" }) { app.hasNode("questions_filter_dialog") }
        app.clickText(app.activity.getString(R.string.reviews_and_questions_filter_seen))
        app.clickTag("questions_filter_apply_button")
        app.await({ "the list shows ${app.texts()}" }) {
            val shown = app.texts()
            !app.hasNode("questions_filter_dialog") && seen.all { it.text in shown } && newest(app)?.text !in shown
        }
    }

    @Test
    fun theSellersAnswerIsDeletedFromTheQuestionsDetail() {
        val app = questionsTab()
        val question = newest(app)!!
        val answer = ReviewsStandIn.Answer(backend!!.reviewsState.nextId(), "Sent earlier", LocalDateTime.now().withNano(0))
        synchronized(backend!!.reviewsState) { question.answers += answer }
        openDetail(app, question)
        app.await({ "the detail shows ${app.texts()}" }) { answer.text in app.texts() }

        // The delete icon of the seller's own answer, after its text.
        val nodes = app.allNodes()
        val at = nodes.indexOfFirst { answer.text in app.textsOf(it) && it.children.isEmpty() }
        app.click(nodes.drop(at).first { SemanticsActions.OnClick in it.config && app.textsOf(it).isEmpty() })
        val confirm = app.activity.getString(R.string.question_detail_delete_answer_confirm)
        app.await({ "the screen shows ${app.texts()}" }) { confirm in app.texts() }
        app.clickText(confirm)
        app.await({ "answers ${question.answers}" }) { question.answers.isEmpty() }
        app.await({ "the detail shows ${app.texts()}" }) { answer.text !in app.texts() }
        assertFalse(answer.text in app.texts())
        assertEquals(emptyList<ReviewsStandIn.Answer>(), question.answers)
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
