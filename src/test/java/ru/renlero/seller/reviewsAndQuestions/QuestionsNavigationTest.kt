package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * REV-8/REV-10/REV-11 from the program's start: the menu's reviews section, the list's questions tab,
 * a new question opens its detail, and the answer typed there reaches the stand-in. Its own class:
 * the feature component is made once per JVM.
 */
@RunWith(AndroidJUnit4::class)
class QuestionsNavigationTest {

    @Test
    fun theQuestionsTabOpensAQuestionsDetailWhoseAnswerIsSent() {
        ShadowChoreographer.setPaused(true) // the answer field pulses forever (ReviewsNavigationTest)
        val app = RunningApp(backend!!)
        app.clickText(app.activity.getString(R.string.menu_reviews))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewsAndQuestionsFragment }
        app.await({ "the list shows ${app.screenTexts()}" }) { app.hasNode("questions_tab") }
        app.clickTag("questions_tab")
        val company = backend!!.users.getValue("1001").companies.first().id
        val newest = { backend!!.reviewsState.questions.values.filter { it.companyId == company && it.status == "NEW" }.maxByOrNull { it.at } }
        app.await({ "the list shows ${app.screenTexts()}" }) { newest()?.text in app.screenTexts() }
        val question = newest()!!

        app.clickText(question.text)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is QuestionDetailFragment }
        app.await({ "the detail shows ${app.screenTexts()}" }) { app.hasNode("question_answer_field") && question.status == "SEEN" }
        app.node("question_answer_field").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Yes, it fits"))
        app.await({ "the detail shows ${app.screenTexts()}" }) { app.hasNode("question_send_Aanswer_button") }
        app.node("question_send_Aanswer_button").config[SemanticsActions.OnClick].action!!.invoke()
        app.await({ "answers ${question.answers}" }) { question.answers.map { it.text } == listOf("Yes, it fits") }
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
