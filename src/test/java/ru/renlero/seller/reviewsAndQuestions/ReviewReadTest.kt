package ru.renlero.seller.reviewsAndQuestions

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * From the program's start: the first unread review's swipe action "read" marks it read at the stand-in,
 * and it leaves the list of unread reviews, which then starts with the next newest one.
 */
@RunWith(AndroidJUnit4::class)
class ReviewReadTest {

    @Test
    fun theReadActionMarksTheReviewReadAndTakesItOffTheUnreadList() {
        ShadowChoreographer.setPaused(true) // the list's loader spins while it loads
        val app = RunningApp(backend!!)
        app.clickText(app.activity.getString(R.string.menu_reviews))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewsAndQuestionsFragment }
        val company = backend!!.users.getValue("1001").companies.first().id
        // The stand-in gives the company its reviews on the app's first request for them.
        fun unread() = backend!!.reviewsState.reviews.values.filter { it.companyId == company && it.status == "NOT_VIEWED" }
            .sortedByDescending { it.at }
        app.await({ "the list shows ${texts(app)}" }) { shownReviews(app).let { it.isNotEmpty() && it.first() == unread().first().text } }
        val unread = unread()

        val row = nodes(app).first { it.config.getOrNull(SemanticsProperties.TestTag) == "listItem_0" }
        row.subtree().first { it.config.getOrNull(SemanticsProperties.TestTag) == "left_swipe_container" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.await({ "the stand-in's review is ${unread[0].status}" }) { unread[0].status == "VIEWED" }
        app.await({ "the list shows ${texts(app)}" }) { shownReviews(app).firstOrNull() == unread[1].text }
    }

    /** The reviews' texts on screen, top to bottom. */
    private fun shownReviews(app: RunningApp) = texts(app).filter { it.startsWith("Review text ") }

    /** The texts on screen, the compose roots laid out first (Robolectric draws no frame, where they would be). */
    private fun texts(app: RunningApp): List<String> {
        nodes(app)
        return app.screenTexts()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(app: RunningApp): List<SemanticsNode> {
        val roots = roots(app.activity.window.decorView)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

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
