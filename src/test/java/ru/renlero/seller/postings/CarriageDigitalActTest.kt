/*
 * Turns the opened act into a digital one on its backend record. It then checks that approval
 * yields a barcode and a digital-document button, and that tapping the button makes the backend
 * serve that document.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailBottomButtonType
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewModel
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class CarriageDigitalActTest : PostingsAppTest() {

    private fun CarriageDetailViewModel.button() = currentState().bottomButtonState?.clickType

    private fun CarriageDetailViewModel.act() = backend.postingsState.carriages.getValue(currentState().carriageDetailVO!!.carriageId)

    /** A digital act, once approved, shows its barcode; its digital document is checked and downloaded. */
    @Test
    fun digitalActBarcodeAndDocument() {
        val (activity, detail) = openAct(backend)
        // apply changes the backend record and returns it, so act points at the same object the
        // later checks read.
        val act = detail.act().apply { actType = "ozon_digital" }

        tapBottomButton(activity, detail)
        await { detail.currentState().barcode != null }
        // The expected barcode is built from the act id: an act with id 5 must show ACT5.
        assertEquals("ACT${act.id}", detail.currentState().barcode!!.barcode)
        await { detail.button() == CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT }

        tapBottomButton(activity, detail)
        await { "digital-act-${act.id}" in backend.postingsState.documentsServed }
    }
}
