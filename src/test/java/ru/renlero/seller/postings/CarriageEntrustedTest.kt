/*
 * Switches the backend's warehouse to entrusted acceptance before opening an act, then walks the
 * resulting flow. The bottom button asks for a cargo-place count in a dialog, and confirming it
 * forms the act with that count. The button then offers marks labels, whose download the backend
 * records.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogAction
import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogFragment
import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogViewModel
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailBottomButtonType
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewModel
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class CarriageEntrustedTest : PostingsAppTest() {

    private fun CarriageDetailViewModel.button() = currentState().bottomButtonState?.clickType

    private fun CarriageDetailViewModel.act() = backend.postingsState.carriages.getValue(currentState().carriageDetailVO!!.carriageId)

    /** An act taken on trust asks for its cargo places, is approved with them, then offers their marks labels. */
    @Test
    fun entrustedAcceptanceAndMarks() {
        // Set before openAct, so the detail loads with NEXT rather than CONFIRM as its first
        // action.
        backend.postingsState.warehouse.entrustedAcceptance = true
        val (activity, detail) = openAct(backend)
        assertEquals(CarriageDetailBottomButtonType.NEXT, detail.button())
        val act = detail.act()

        tapBottomButton(activity, detail)
        await { shownFragment(activity) is EntrustedAcceptanceDialogFragment }
        val places = shownViewModel<EntrustedAcceptanceDialogViewModel>(activity)
        // The count is given as text, as the dialog's input field sends it; the backend must then
        // store the number 3.
        places.onAction(EntrustedAcceptanceDialogAction.OnInputChanged("3"))
        places.onAction(EntrustedAcceptanceDialogAction.Confirm)
        await { act.status == "formed" }
        assertEquals(3, act.containersCount)
        // Waits rather than asserts, since the button changes only once the formed state reaches
        // the screen.
        await { detail.button() == CarriageDetailBottomButtonType.DOWNLOAD_MARKS }

        tapBottomButton(activity, detail)
        await { "container-labels-${act.id}" in backend.postingsState.documentsServed }
    }
}
