/*
 * Drives an act's detail screen through approval and checks the result both on the backend's
 * carriage record and in the screen's state. The two private extensions read the current
 * bottom-button action and look up the backend record for the act the screen shows. That lets the
 * test compare the UI's view and the backend's view of the same act.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailBottomButtonType
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewModel
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class CarriageApproveTest : PostingsAppTest() {

    private fun CarriageDetailViewModel.button() = currentState().bottomButtonState?.clickType

    /**
     * getValue throws if the backend holds no carriage with the shown id, so a mismatch fails
     * loudly rather than yielding null.
     */
    private fun CarriageDetailViewModel.act() = backend.postingsState.carriages.getValue(currentState().carriageDetailVO!!.carriageId)

    /** The bottom button approves a new act; the act is formed and its postings go to delivery. */
    @Test
    fun actApproved() {
        val (activity, detail) = openAct(backend)
        assertEquals(CarriageDetailBottomButtonType.CONFIRM, detail.button())
        val act = detail.act()

        tapBottomButton(activity, detail)
        await { act.status == "formed" }
        await { detail.currentState().carriageDetailVO?.carriageStatus == CarriageStatusVO.FORMED }
        assertTrue(backend.postingsState.postings.values.filter { it.carriageId == act.id }.all { it.status == "DELIVERING" })
    }
}
