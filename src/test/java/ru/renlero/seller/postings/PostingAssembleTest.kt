/*
 * Checks the split-or-assemble choice on a posting's detail against the backend's posting status.
 * The first listed posting is opened, and its detail view model is driven twice. Declining the
 * confirm dialog leads to the split screen and leaves the status unchanged. After going back,
 * accepting it moves the posting to AWAITING_DELIVER.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailBottomButtonAction
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitFragment
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmAction
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmDialogFragment
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmViewModel
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingAssembleTest : PostingsAppTest() {

    /**
     * The bottom button asks a posting of several units whether to split it: "split" opens the split screen and
     * leaves the posting as it was; back on the detail, "assemble" assembles it.
     */
    @Test
    fun assembleFromTheDetail() {
        val (activity, list) = postingsTab(backend)
        val number = rows(list).first()
        val detail = openPosting(activity, list, number)
        // The first row must be a posting whose bottom button offers ASSEMBLE_FLAG_KM; the test
        // depends on the backend's initial data for that.
        assertEquals(PostingDetailBottomButtonAction.ASSEMBLE_FLAG_KM, detail.currentState().bottomButtonState?.clickType)

        // The bottom button is pressed by sending OnLoadMore to the view model; each send is
        // expected to bring up the confirm dialog.
        detail.onAction(PostingDetailEvent.OnLoadMore)
        await { shownFragment(activity) is ConfirmDialogFragment }
        // CancelAction, the dialog's negative answer, is the one that leads to splitting.
        shownViewModel<ConfirmViewModel>(activity).onAction(ConfirmAction.CancelAction)
        await { shownFragment(activity) is PostingSplitFragment }
        assertEquals("AWAITING_PACKAGING", backend.postingsState.postings.getValue(number).status)
        // The detail view model outlives the split screen, so the same reference is driven again
        // below.
        activity.onBackPressedDispatcher.onBackPressed()
        await { shownFragment(activity) is PostingDetailFragment }

        detail.onAction(PostingDetailEvent.OnLoadMore)
        await { shownFragment(activity) is ConfirmDialogFragment }
        shownViewModel<ConfirmViewModel>(activity).onAction(ConfirmAction.AcceptAction)
        await { backend.postingsState.postings.getValue(number).status == "AWAITING_DELIVER" }
    }
}
