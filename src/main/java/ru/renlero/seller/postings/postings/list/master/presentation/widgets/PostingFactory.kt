/*
 * Builds one fixed posting row for previews: a courier posting awaiting packaging in an FBS
 * warehouse, with plain-text titles and every needed or required flag set to false.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import app.core.time.UiText
import delivery.PostingTitleVO
import postings.item.PostingItem
import postings.item.SwipeAttributes
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode

/** A posting row for the list widgets' previews. */
object PostingFactory {
    /**
     * Each call returns a new PostingItem. Swipe is set to DISABLED, both swipe labels use the
     * same string resource and the action width is 80. timeToAssembly and tplIntegrationType are
     * left null.
     */
    fun create() = PostingItem(
        deliveryMethod = "Courier",
        number = "12345678-0001-1",
        isCountryNeeded = false,
        isExpress = false,
        isGtdNeeded = false,
        isMandatoryMarkRequired = false,
        isRnptNeeded = false,
        postingStatus = PostingStatusVO.AWAITING_PACKAGING,
        postingTitleVO = PostingTitleVO(UiText.PlainText("Product"), "ART-1", 1),
        statusId = "awaiting_packaging",
        statusTitle = UiText.PlainText("Awaiting packaging"),
        sum = "1 000 ₽",
        swipeAttributes = SwipeAttributes(
            leftSwipeTextId = R.string.posting_assembly_dialog_button_label,
            rightSwipeTextId = R.string.posting_assembly_dialog_button_label,
            actionWidth = 80,
            swipeMode = SwipeableItemMode.DISABLED,
        ),
        timeToAssembly = null,
        tplIntegrationType = null,
        warehouseType = WarehouseTypeVO.FBS,
    )
}
