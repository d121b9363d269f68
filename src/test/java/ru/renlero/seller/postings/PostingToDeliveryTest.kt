/*
 * Checks that a posting in AWAITING_DELIVER with statusId "350" gets the NON_INT_TO_DELIVERING
 * bottom button in its detail. The test sends that button's event and then waits until the
 * backend's own posting object reads DELIVERING, so the result is checked on the server side
 * rather than on screen.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailBottomButtonAction
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingToDeliveryTest : PostingsAppTest() {

    private fun newPosting(status: String) =
        backend.postingsState.add(companyId(backend), "FBS", status, LocalDateTime.now().withNano(0))

    /** A shipped posting of a seller's own delivery is handed to delivery by the bottom button. */
    @Test
    fun handedToDelivery() {
        // The status and the statusId together select the button asserted below.
        val posting = newPosting("AWAITING_DELIVER").apply { statusId = "350" }
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)
        assertEquals(PostingDetailBottomButtonAction.NON_INT_TO_DELIVERING, detail.currentState().bottomButtonState?.clickType)

        // OnLoadMore is sent in place of a tap on the bottom button.
        detail.onAction(PostingDetailEvent.OnLoadMore)
        // The wait reads the backend's posting object, which changes only once the app's request
        // has reached the backend.
        await { posting.status == "DELIVERING" }
    }
}
