package ru.renlero.seller.reviewsAndQuestions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * The reviews list paged from the program's start: when the stand-in fails the next page, the list shows its load
 * error (with its refresh) instead of leaving the page silently missing.
 */
@RunWith(AndroidJUnit4::class)
class ReviewsNextPageErrorTest {

    @Test
    fun aFailedNextPageShowsTheListsError() {
        val backend = backend!!
        val company = backend.users.getValue("1001").companies.first().id
        synchronized(backend.reviewsState) {
            backend.reviewsState.seed(company)
            val older = backend.reviewsState.reviews.values.first { it.companyId == company && it.status == "NOT_VIEWED" }
            // More unread reviews than a page holds, older than the seeded ones.
            for (i in 1..10) backend.reviewsState.reviews["extra-$i"] =
                older.copy(uuid = "extra-$i", text = "Extra review $i", at = older.at.minusDays(i.toLong()), comments = mutableListOf())
        }
        val app = ReviewsScreens.reviewsList(backend)

        // The list's path fails from now on; a user's scroll, a step at a time, brings the list's end in, which asks
        // for the next page.
        backend.route("POST review/list", BackendStandIn.Handler { _, _, _ -> backend.json(500, mapOf("code" to 13, "message" to "internal")) })
        val error = app.activity.getString(R.string.error_load_data)
        var index = 0
        app.await({ "the list shows ${app.texts()}" }) {
            runCatching { app.node("review_list").config[SemanticsActions.ScrollToIndex].action!!.invoke(index++) }
            Thread.sleep(250)
            error in app.texts()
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
