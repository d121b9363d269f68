/*
 * Checks two recovery paths of the whole app. The first is a pull to refresh that failed because
 * the list's route was made to answer 500 and is retried from the snackbar's Refresh label. The
 * second is a posting detail that fails because the posting was taken out of the backend and is
 * retried from its error screen once the posting is put back. Success on the list is detected by a
 * posting added while the route was broken.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.PostingsApp.tapText
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller_app.R
import stubs.server.BackendStandIn
import stubs.server.installPostingsRoutes
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingReloadTest : PostingsAppTest() {

    private fun newPosting(status: String) =
        backend.postingsState.add(companyId(backend), "FBS", status, LocalDateTime.now().withNano(0))

    /**
     * A list whose pull to refresh failed is loaded again by its snackbar's "Refresh"; a detail
     * that failed to load, by its error screen's button.
     */
    @Test
    fun failedLoadsReloaded() {
        val posting = newPosting("AWAITING_PACKAGING")
        // The posting is removed from the backend and kept, so its detail fails to load later and
        // can be restored under the same id.
        val held = backend.postingsState.postings.remove(posting.id)!!
        val (activity, list) = postingsTab(backend)

        // The list's path fails while the pull (what the list's swipe sends) reloads.
        backend.route("POST v1/posting/fbs/list", BackendStandIn.Handler { _, _, _ -> backend.json(500, mapOf("code" to 13, "message" to "internal")) })
        list.onAction(PostingListAction.OnPostingListRefreshGesture)
        // The failure is visible once the snackbar offers OnRefresh as its action.
        await { list.currentState().snackbar?.action == PostingListAction.OnRefresh }
        backend.installPostingsRoutes()
        // This posting exists only after the failure, so its row can only appear through the
        // retry.
        val added = newPosting("AWAITING_PACKAGING")
        // The tap goes through the compose semantics tree, as the snackbar's label is a tappable
        // text node.
        tapText(activity, activity.getString(R.string.postings_refresh_label))
        await({ "rows: ${rows(list)}" }) { added.id in rows(list) }

        // The click uses the removed posting's number even though it has no row; the detail fetch
        // then fails and the screen ends in Error.
        list.onAction(PostingListAction.OnPostingClicked(posting.id))
        await { shownFragment(activity) is PostingDetailFragment }
        val detail = shownViewModel<PostingDetailViewModel>(activity)
        await { detail.currentState().mode == PostingDetailViewState.Mode.Error }

        backend.postingsState.postings[posting.id] = held
        // OnSupportClicked is what the error screen's button sends; with the posting back in
        // place, the reload reaches Content.
        detail.onAction(PostingDetailEvent.OnSupportClicked)
        await { detail.currentState().mode == PostingDetailViewState.Mode.Content }
        assertEquals(posting.id, detail.currentState().content!!.postingId)
    }
}
