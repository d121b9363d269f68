/*
 * Adds a delivering posting and reveals its buyer's phone. It then makes Robolectric check that
 * intents resolve to an activity, and expects the call action to end in a toast with the
 * no-suitable-app message.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.tapText
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R
import stubs.server.postingsState

/** On a device with no dialer (a Wi-Fi tablet): calling the buyer says so, and the app goes on. */
@RunWith(AndroidJUnit4::class)
class PostingBuyerCallTest : PostingsAppTest() {

    @Test
    fun callingWithNoDialerShowsAMessage() {
        // withNano(0) drops sub-second precision from the timestamp given to the backend.
        val posting = backend.postingsState.add(companyId(backend), "FBS", "DELIVERING", LocalDateTime.now().withNano(0))
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)
        detail.onAction(PostingDetailEvent.OnCustomerPhoneClicked)
        // The first click loads the number; only after GotPhone does a second click offer the call
        // action.
        await { detail.currentState().customerPhoneState.mode == CustomerPhoneState.CustomerPhoneMode.GotPhone }

        // Nothing here answers ACTION_DIAL once activities are checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // This second click, with activity checking on, is expected to show the option whose call
        // text is tapped next.
        detail.onAction(PostingDetailEvent.OnCustomerPhoneClicked)
        tapText(activity, activity.getString(R.string.postings_call_phone_action_text))
        val message = activity.getString(R.string.router_suitable_app_not_found)
        // The first lambda builds the failure message, so a timeout reports the latest toast text,
        // or null if none was shown.
        await({ "toast: ${ShadowToast.getTextOfLatestToast()}" }) { ShadowToast.getTextOfLatestToast() == message }
    }
}
