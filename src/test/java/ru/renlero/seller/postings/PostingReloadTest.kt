package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingReloadTest : PostingsAppTest() {

    private fun newPosting(status: String) =
        backend.postingsState.add(companyId(backend), "FBS", status, LocalDateTime.now().withNano(0))

    /** POST-20: a detail that failed to load is loaded again by its error screen's button. */
    @Test
    fun errorScreenReloads() {
        val posting = newPosting("AWAITING_PACKAGING")
        val held = backend.postingsState.postings.remove(posting.id)!!
        val (activity, list) = postingsTab(backend)
        list.onAction(PostingListAction.OnPostingClicked(posting.id))
        await { shownFragment(activity) is PostingDetailFragment }
        val detail = shownViewModel<PostingDetailViewModel>(activity)
        await { detail.currentState().mode == PostingDetailViewState.Mode.Error }

        backend.postingsState.postings[posting.id] = held
        detail.onAction(PostingDetailEvent.OnSupportClicked)
        await { detail.currentState().mode == PostingDetailViewState.Mode.Content }
        assertEquals(posting.id, detail.currentState().content!!.postingId)
    }
}
