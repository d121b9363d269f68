/*
 * Creates a delivering posting directly on the backend and opens it from the postings tab. It then
 * checks that asking for the buyer's phone puts the backend's number into the detail state.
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
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingBuyerPhoneTest : PostingsAppTest() {

    /**
     * Each call adds a new FBS posting for the signed-in company, timestamped now to whole
     * seconds, with the given status.
     */
    private fun newPosting(status: String) =
        backend.postingsState.add(companyId(backend), "FBS", status, LocalDateTime.now().withNano(0))

    /** The buyer's row asks the stand-in for the number the courier calls. */
    @Test
    fun buyerPhoneShown() {
        val posting = newPosting("DELIVERING")
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)

        detail.onAction(PostingDetailEvent.OnCustomerPhoneClicked)
        await { detail.currentState().customerPhoneState.mode == CustomerPhoneState.CustomerPhoneMode.GotPhone }
        // The string must match the phone state character for character, spaces and hyphen
        // included.
        assertEquals("+7 999 000-11-22", detail.currentState().customerPhoneState.phoneNumber)
    }
}
