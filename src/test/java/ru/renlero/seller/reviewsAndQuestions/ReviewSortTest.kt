package ru.renlero.seller.reviewsAndQuestions

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortDialogFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * From the program's start: the list's sort row opens the sort dialog, "best" closes it and the list
 * shows the reviews again, highest rating first, as the stand-in sorts them for the sort the app sends.
 */
@RunWith(AndroidJUnit4::class)
class ReviewSortTest {

    @Test
    fun theBestSortShowsTheHighestRatedReviewsFirst() {
        ShadowChoreographer.setPaused(true) // the list's loader spins while it reloads
        val app = RunningApp(backend!!)
        app.clickText(app.activity.getString(R.string.menu_reviews))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewsAndQuestionsFragment }
        val company = backend!!.users.getValue("1001").companies.first().id
        // The stand-in gives the company its reviews on the app's first request for them.
        fun unread() = backend!!.reviewsState.reviews.values.filter { it.companyId == company && it.status == "NOT_VIEWED" }
        app.await({ "the list shows ${texts(app)}" }) { shownReviews(app).let { it.isNotEmpty() && it.first() == unread().maxBy { r -> r.at }.text } }
        val unread = unread()
        val newest = unread.maxBy { it.at }.text

        app.clickTag("reviews_sort_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewSortDialogFragment }
        val dialog = (app.shownFragment() as DialogFragment).dialog!!.window!!.decorView
        val best = app.activity.getString(R.string.reviews_sort_best)
        app.await { nodes(dialog).any { best in it.texts() } }
        nodes(dialog).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> best in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewsAndQuestionsFragment }

        // The stand-in's order for RATING, DESC: highest rating first (ties in its stored order, reversed).
        val expected = unread.sortedBy { it.rating }.reversed().map { it.text }
        assertNotEquals(newest, expected.first())
        app.await({ "the list shows ${texts(app)}, expected the start of $expected" }) {
            val shown = shownReviews(app)
            best in texts(app) && shown.isNotEmpty() && shown == expected.take(shown.size)
        }
    }

    /** The reviews' texts on screen, top to bottom. */
    private fun shownReviews(app: RunningApp) = texts(app).filter { it.startsWith("Review text ") }

    /** The texts on screen, the compose roots laid out first (Robolectric draws no frame, where they would be). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(app: RunningApp): List<String> {
        roots(app.activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return app.screenTexts()
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(v: View): List<SemanticsNode> = roots(v).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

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
