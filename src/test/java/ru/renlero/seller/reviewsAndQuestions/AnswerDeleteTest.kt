package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsActions
import java.time.LocalDateTime
import ru.renlero.seller_app.R
import stubs.server.ReviewsStandIn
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
 * From the program's start: the seller's answer on a question's detail is deleted through its
 * delete icon and the confirmation sheet: gone at the stand-in and from the screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class AnswerDeleteTest {

    @Test
    fun theSellersAnswerIsDeletedFromTheQuestionsDetail() {
        val app = ReviewsScreens.questionsTab(backend!!)
        // The !! fails the test at once if the tab has no question to use.
        val question = newestQuestion(backend!!, app)!!
        // withNano(0) drops fractions of a second from the answer's time.
        val answer = ReviewsStandIn.Answer(backend!!.reviewsState.nextId(), "Sent earlier", LocalDateTime.now().withNano(0))
        // Added under the state's lock before the detail opens, so the detail's load already
        // contains the answer.
        synchronized(backend!!.reviewsState) { question.answers += answer }
        ReviewsScreens.openQuestion(app, question)
        app.await({ "the detail shows ${app.texts()}" }) { answer.text in app.texts() }

        // The delete icon of the seller's own answer, after its text.
        val nodes = app.allNodes()
        // The childless node showing the answer's text; nodes come in tree order, so the nodes
        // after it come after the text.
        val at = nodes.indexOfFirst { answer.text in app.textsOf(it) && it.children.isEmpty() }
        // The first textless clickable node from there on is taken as the delete icon. If no node
        // had the text, at would be -1 and drop would throw.
        app.click(nodes.drop(at).first { SemanticsActions.OnClick in it.config && app.textsOf(it).isEmpty() })
        val confirm = app.activity.getString(R.string.question_detail_delete_answer_confirm)
        app.await({ "the screen shows ${app.texts()}" }) { confirm in app.texts() }
        app.clickText(confirm)
        app.await({ "answers ${question.answers}" }) { question.answers.isEmpty() }
        app.await({ "the detail shows ${app.texts()}" }) { answer.text !in app.texts() }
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
