package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import ru.renlero.seller_app.R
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
 * From the program's start: the menu's reviews section, the list's questions tab
 * with the newest new question, its detail marked seen at the stand-in, a one-letter answer refused, and
 * the answer typed there sent to the stand-in and shown under the answers' title. A tall screen: the lists
 * compose only the rows that fit.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class QuestionsNavigationTest {

    @Test
    fun theQuestionsTabOpensAQuestionsDetailWhoseAnswerIsSentAndShown() {
        val app = ReviewsScreens.questionsTab(backend!!)
        val question = newestQuestion(backend!!, app)!!
        ReviewsScreens.openQuestion(app, question)
        // A one-letter answer is not sent: the field says it is too short.
        ReviewsScreens.send(app, "question_answer_field", "question_send_Aanswer_button", "Y")
        val tooShort = app.activity.getString(R.string.question_min_text_size_error)
        app.await({ "the detail shows ${app.texts()}" }) { tooShort in app.texts() }
        assertEquals(emptyList<String>(), question.answers.map { it.text })
        // The send button takes one tap in 600 ms (the view model's throttle, on an IO thread): it is
        // tapped again while the answer has not reached the stand-in.
        app.node("question_answer_field").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Yes, it fits"))
        app.await({ "answers ${question.answers}" }) {
            if (question.answers.isEmpty() && app.hasNode("question_send_Aanswer_button")) app.click(app.node("question_send_Aanswer_button"))
            question.answers.isNotEmpty()
        }
        assertEquals(listOf("Yes, it fits"), question.answers.map { it.text })
        // The answer shows under the answers' title.
        val title = app.activity.getString(R.string.question_answers_title)
        app.await({ "the detail shows ${app.texts()}" }) {
            app.texts().let { title in it && "Yes, it fits" in it.dropWhile { text -> text != title } }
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
