package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO
import carriage.CarriageAction
import stubs.server.BackendStandIn
import stubs.server.postingsState

/** The act detail's jobs from the start (the postings tab, the acts, today's act): approving and what follows it. */
@RunWith(AndroidJUnit4::class)
class CarriageJobsTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = PostingsApp.startBackend()
    }

    @After
    fun stop() = backend.shutdown()

    private fun CarriageDetailViewModel.button() = currentState().bottomButtonState?.clickType

    private fun CarriageDetailViewModel.act() = backend.postingsState.carriages.getValue(currentState().carriageDetailVO!!.carriageId)

    /** CAR-4: the bottom button approves a new act; the act is formed and its postings go to delivery. */
    @Test
    fun actApproved() {
        val (_, detail) = openAct(backend)
        assertEquals(CarriageDetailBottomButtonType.CONFIRM, detail.button())
        val act = detail.act()

        detail.onAction(CarriageAction.OnCloseClicked)
        await { act.status == "formed" }
        await { detail.currentState().carriageDetailVO?.carriageStatus == CarriageStatusVO.FORMED }
        assertTrue(backend.postingsState.postings.values.filter { it.carriageId == act.id }.all { it.status == "DELIVERING" })
    }

    /** CAR-8 and CAR-7: a digital act, once approved, shows its barcode; its digital document is checked and downloaded. */
    @Test
    fun digitalActBarcodeAndDocument() {
        val (_, detail) = openAct(backend)
        val act = detail.act().apply { actType = "ozon_digital" }

        detail.onAction(CarriageAction.OnCloseClicked)
        await { detail.currentState().barcode != null }
        assertEquals("ACT${act.id}", detail.currentState().barcode!!.barcode)
        await { detail.button() == CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT }

        detail.onAction(CarriageAction.OnCloseClicked)
        await { "digital-act-${act.id}" in backend.postingsState.documentsServed }
    }

    /** CAR-10 and CAR-9: an act taken on trust asks for its cargo places, is approved with them, then offers their marks labels. */
    @Test
    fun entrustedAcceptanceAndMarks() {
        backend.postingsState.warehouse.entrustedAcceptance = true
        val (activity, detail) = openAct(backend)
        assertEquals(CarriageDetailBottomButtonType.NEXT, detail.button())
        val act = detail.act()

        detail.onAction(CarriageAction.OnCloseClicked)
        await { shownFragment(activity) is EntrustedAcceptanceDialogFragment }
        val places = shownViewModel<EntrustedAcceptanceDialogViewModel>(activity)
        places.onAction(EntrustedAcceptanceDialogAction.OnInputChanged("3"))
        places.onAction(EntrustedAcceptanceDialogAction.Confirm)
        await { act.status == "formed" }
        assertEquals(3, act.containersCount)
        await { detail.button() == CarriageDetailBottomButtonType.DOWNLOAD_MARKS }

        detail.onAction(CarriageAction.OnCloseClicked)
        await { "container-labels-${act.id}" in backend.postingsState.documentsServed }
    }
}
