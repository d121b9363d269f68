/*
 * Carries everything the posting detail screen shows: identifiers, products, status, warehouse
 * type, customer and courier lines, and action flags. The body derives visibility flags from these
 * values once, at construction.
 */
package app.posting.detail

import delivery.SoldaRenVO
import app.postings.ui.PostingRelatedItem
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO

/**
 * The data-class equals, hashCode and copy cover only constructor parameters; copy rebuilds the
 * object, so the derived flags are recomputed.
 */
data class PostingDetailVO(
    val isCountryNeeded: Boolean,
    val isGtdNeeded: Boolean,
    val isMandatoryMarkRequired: Boolean = false,
    val isRnptNeeded: Boolean,
    val orderId: String,
    val postingDetailTopContentVO: PostingDetailTopContent,
    val postingId: String,
    val postingSum: String,
    val products: List<PostingDetailProductItem>,
    val statusFilter: PostingStatusVO,
    val statusId: String,
    val tplIntegrationType: String?,
    val warehouseType: WarehouseTypeVO,
    val isPartialButtonVisible: Boolean,
    val isCancelEnabled: Boolean,
    val relatedPostingNumbers: List<PostingRelatedItem> = emptyList(),
    val customerName: String?,
    val customerAddress: String?,
    val customerComment: String?,
    val addresseeName: String?,
    val courierName: String?,
    val courierPhone: String?,
    val courierCarModel: String?,
    val courierCarNumber: String?,
    val isExpress: Boolean = false,
    val taskId: String? = null,
    val canPrintLabel: Boolean = false,
    /** The posting is locked against changes (the bottom button is disabled, label printing aside); the API here sends no lock, so false. */
    val isLocked: Boolean = false,
    /** The lock does not apply to this seller. */
    val isLockOverridden: Boolean = false
) {
    /**
     * True when no product that needs a country lacks one, so an empty product list gives true.
     */
    val isManufactureCountryFilled = products.none { it.isCountryNeeded && it.manufactureCountry == null }
    /**
     * Needs at least one filled entry on some product, and the status must not be
     * AWAITING_PACKAGING; no products gives false.
     */
    val isSoldaRenVisible = products.any { product ->
        product.soldaRen.any {
            // isNullOrBlank treats whitespace-only values as missing, unlike the isNullOrEmpty
            // checks below.
            !it.gtd.isNullOrBlank() || !it.mandatoryMark.isNullOrBlank() || !it.rnpt.isNullOrBlank()
        }
    } && statusFilter != PostingStatusVO.AWAITING_PACKAGING
    /**
     * A whitespace-only courier field still counts as present here.
     */
    val hasCourierInfo = listOf(courierName, courierPhone, courierCarModel, courierCarNumber).any { !it.isNullOrEmpty() }
    /**
     * The buyer's block is shown when any of its lines (name, address, comment, addressee) is
     * set.
     */
    val isCustomerInfoVisible = listOf(customerName, customerAddress, customerComment, addresseeName).any { !it.isNullOrEmpty() }
    /**
     * A null integration type fails the check. For example, "3pl_tracking" with AWAITING_PACKAGING
     * shows the name, but with DELIVERED it does not.
     */
    val isAddresseeNameVisible = !addresseeName.isNullOrEmpty() &&
        (tplIntegrationType == "3pl_tracking" || tplIntegrationType == "non_integrated") &&
        statusFilter != PostingStatusVO.DELIVERED &&
        statusFilter != PostingStatusVO.CANCELLED
}
