/*
 * Holds one posting entry as an immutable value. It carries display-ready text, status, title and
 * warehouse view objects, requirement flags, assembly timing and swipe settings. Nothing is
 * computed here; the code that builds each item fills in every value that has no default.
 */
package postings.item

import delivery.PostingTitleVO
import app.postings.ui.SoldaRenIcon
import app.postings.ui.NewPostingOverdue
import ru.renlero.seller.postings.postings.common.presentation.model.MandatoryMarkIconType
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import app.core.time.UiText

/**
 * As a data class it gets value equality and copy, so a change such as selection can be made by
 * copying with one field changed. dateGroup, warehouse and soldaRenIcon default to null, mark to
 * GONE, and both selection flags to false.
 */
data class PostingItem(
    val deliveryMethod: String?,
    val dateGroup: String? = null,
    val number: String,
    val isCountryNeeded: Boolean,
    val isExpress: Boolean,
    val isGtdNeeded: Boolean,
    val isMandatoryMarkRequired: Boolean,
    val isRnptNeeded: Boolean,
    val mark: MandatoryMarkIconType = MandatoryMarkIconType.GONE,
    val postingStatus: PostingStatusVO,
    val postingTitleVO: PostingTitleVO,
    val statusId: String,
    val statusTitle: UiText,
    val sum: String,
    val swipeAttributes: SwipeAttributes,
    val timeToAssembly: NewPostingOverdue?,
    val tplIntegrationType: String?,
    val warehouse: String? = null,
    val warehouseType: WarehouseTypeVO,
    val soldaRenIcon: SoldaRenIcon? = null,
    val isSelected: Boolean = false,
    val isMassSelectionAvailable: Boolean = false
)
