/*
 * Drives the running app from the menu to the reviews list, filters it by one star rating through
 * the filter sheet, and checks the rows against the backend's own data. The test first waits until
 * the list's top row is the newest unread review, then picks a rating that review lacks and works
 * out which texts may show. The sheet is found and clicked through Compose semantics, since it
 * lives in its own dialog window. The roots, nodes and texts helpers walk the view tree to every
 * Compose root and lay each out before reading.
 */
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewFilterDialogFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * From the program's start: the list's filter row opens the filter sheet, a star rating picked there and
 * Apply store the filter, and the list shows only the unread reviews with that rating, as the stand-in filters them.
 */
@RunWith(AndroidJUnit4::class)
class ReviewFilterTest {

    @Test
    fun applyingAStarRatingShowsOnlyReviewsWithIt() {
        ShadowChoreographer.setPaused(true) // the list's loader spins while it reloads
        val app = RunningApp(backend!!)
        app.clickText(app.activity.getString(R.string.menu_reviews))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewsAndQuestionsFragment }
        // getValue throws if user "1001" is missing, and first() throws if that user has no
        // company.
        val company = backend!!.users.getValue("1001").companies.first().id
        // Each call reads the backend's map afresh, so later status changes show up; maxBy on its
        // result throws when it is empty.
        fun unread() = backend!!.reviewsState.reviews.values.filter { it.companyId == company && it.status == "NOT_VIEWED" }
        app.await({ "the list shows ${texts(app)}" }) { shownReviews(app).let { it.isNotEmpty() && it.first() == unread().maxBy { r -> r.at }.text } }
        // A rating the newest unread review has not, so the list's first row must change.
        val rating = unread().first { it.rating != unread().maxBy { r -> r.at }.rating }.rating
        // Taken before filtering: with unread A(3), B(5), C(3) and rating 3, expected is the texts
        // of A and C.
        val expected = unread().filter { it.rating == rating }.map { it.text }

        app.clickTag("reviews_filter_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReviewFilterDialogFragment }
        // The sheet has its own window, so its decor view is searched apart from the activity's.
        val sheet = (app.shownFragment() as DialogFragment).dialog!!.window!!.decorView
        // The label as the sheet shows it: the plural form for the rating's count, with the rating
        // filled in.
        val stars = app.activity.resources.getQuantityString(R.plurals.stars_plural, rating, rating)
        // The sheet composes after it is shown, so the label is awaited before clicking.
        app.await { nodes(sheet).any { stars in it.texts() } }
        click(sheet, stars)
        click(sheet, app.activity.getString(R.string.review_filter_bottom_button))

        app.await({ "the list shows ${texts(app)}, expected only $expected" }) {
            val shown = shownReviews(app)
            // A subset, not equality, because the list composes only the rows that fit; the
            // non-empty check stops an empty list from passing.
            shown.isNotEmpty() && expected.containsAll(shown)
        }
    }

    /**
     * In pre-order a clickable ancestor comes before its descendants, so last picks the innermost
     * clickable node that holds the text.
     */
    private fun click(sheet: View, text: String) =
        nodes(sheet).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> text in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun shownReviews(app: RunningApp) = texts(app).filter { it.startsWith("Review text ") }

    /** The texts on screen, the compose roots laid out first (Robolectric draws no frame, where they would be). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(app: RunningApp): List<String> {
        roots(app.activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return app.screenTexts()
    }

    /**
     * Walks the view tree depth first and stops at each Compose root, whose own children are not
     * searched.
     */
    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The unmerged tree keeps each text and click action on its own node instead of folding them
     * into a parent.
     */
    private fun nodes(v: View): List<SemanticsNode> = roots(v).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    companion object {
        /**
         * Shared by the class's tests; null until startBackend runs.
         */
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
            // The ?. skips shutdown when startup failed before the backend was assigned.
            backend?.shutdown()
        }
    }
}
