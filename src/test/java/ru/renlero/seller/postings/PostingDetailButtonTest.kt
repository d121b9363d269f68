/*
 * Unit-tests createBottomButtonState as a pure function of a posting detail model, with no app or
 * backend running. A private builder makes a minimal FBS posting with one product and empty
 * optional fields. Each case copies it, changing only the one or two fields that should alter the
 * button's action or remove the button.
 */
package ru.renlero.seller.postings

import app.core.time.UiText
import app.posting.detail.PostingDetailProductItem
import app.posting.detail.PostingDetailTopContent
import app.posting.detail.PostingDetailVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailBottomButtonAction
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailKebabType

/** Which action the posting detail's bottom button offers, and what its kebab holds. */
class PostingDetailButtonTest {

    @Test
    fun aPostingToAssembleIsAssembledOrFirstNeedsItsNumbers() {
        // !! asserts that a posting awaiting packaging gets a button at all; its kebab offers
        // cancel only.
        val plain = PostingDetailViewState.createBottomButtonState(posting(PostingStatusVO.AWAITING_PACKAGING, "400"))!!
        assertEquals(PostingDetailBottomButtonAction.ASSEMBLE_FLAG_KM, plain.clickType)
        assertEquals(PostingDetailKebabType.CANCEL_ONLY, plain.kebabType)
        // Only isGtdNeeded differs from the plain case, and it alone turns the action to
        // TO_ADDITIONAL_INFO.
        val withCustoms = posting(PostingStatusVO.AWAITING_PACKAGING, "400").copy(isGtdNeeded = true)
        assertEquals(PostingDetailBottomButtonAction.TO_ADDITIONAL_INFO,
            PostingDetailViewState.createBottomButtonState(withCustoms)!!.clickType)
    }

    @Test
    fun aSellerDeliveredPostingMovesThroughItsStatusesAndFboGetsNoButton() {
        val awaiting = posting(PostingStatusVO.AWAITING_DELIVER, "350").copy(tplIntegrationType = "non_integrated")
        assertEquals(PostingDetailBottomButtonAction.NON_INT_TO_DELIVERING,
            PostingDetailViewState.createBottomButtonState(awaiting)!!.clickType)
        // Only statusId changes from the case above, so the status id alone decides between the
        // two NON_INT actions.
        val lastMile = awaiting.copy(statusId = "3070")
        assertEquals(PostingDetailBottomButtonAction.NON_INT_TO_DELIVERED,
            PostingDetailViewState.createBottomButtonState(lastMile)!!.clickType)
        // Switching only the warehouse type to FBO makes the function return null, meaning no
        // bottom button.
        assertNull(PostingDetailViewState.createBottomButtonState(awaiting.copy(warehouseType = WarehouseTypeVO.FBO)))
    }

    /**
     * statusFilter and the top content's status come from one argument, so they always agree;
     * statusId is a separate argument, which lets a case vary it alone.
     */
    private fun posting(status: PostingStatusVO, statusId: String) = PostingDetailVO(
        isCountryNeeded = false, isGtdNeeded = false, isRnptNeeded = false, orderId = "1-1",
        postingDetailTopContentVO = PostingDetailTopContent(UiText.EMPTY, "", "", null, null, false, null, null, status,
            UiText.EMPTY, null, UiText.EMPTY, null, UiText.EMPTY, null, null, UiText.EMPTY, null, UiText.EMPTY, null,
            UiText.EMPTY, null),
        postingId = "1-1-1", postingSum = "",
        products = listOf(PostingDetailProductItem(emptyList(), "1", false, false, false, false, "", 1, "", "")),
        statusFilter = status, statusId = statusId, tplIntegrationType = null, warehouseType = WarehouseTypeVO.FBS,
        isPartialButtonVisible = false, isCancelEnabled = true, customerName = null, customerAddress = null,
        customerComment = null, addresseeName = null, courierName = null, courierPhone = null, courierCarModel = null,
        courierCarNumber = null,
    )
}
